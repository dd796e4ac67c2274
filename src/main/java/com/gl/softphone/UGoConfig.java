/*
 * Package-private settings passed to UGoManager's native set and get config calls.
 */
package com.gl.softphone;

public class UGoConfig {
	
	String			brand;
	String			server_addr;
	String   		stun_server;
	boolean			tcp_enabled;
	boolean			rc4_enabled;
	boolean			ice_enabled;
	boolean			video_enabled;
	int				expire;
	String		    cliendip;
	int				platform;
}
