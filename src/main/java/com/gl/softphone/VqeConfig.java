/*
 * Boolean audio-processing switches read and written by SoftManager's native config calls.
 */
package com.gl.softphone;

public class VqeConfig {
	
	public boolean Agc_enable;
	public boolean Agc_Rx_enable;
    public boolean Ec_enable;
    public boolean Ns_enable;
	public boolean Ns_Rx_enable;
}
