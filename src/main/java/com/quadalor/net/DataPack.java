/*
 * Builds and serializes outgoing packets. create picks the class by type and bumps a shared serial
 * number, and subclasses supply the body through getBody. writeTo then emits an 8-byte header and
 * the body, which is encrypted with the TCP key when encryptMode is 1.
 */
package com.quadalor.net;

import com.quadalor.KcApplication;
import com.quadalor.base.CustomLog;
import com.quadalor.util.StringEncryptUtil;
import com.youhuidianhua.R;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

public class DataPack {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	public byte status;

	public byte packType;
	public short extraLength;
	public short bodyLength;
	public String payload;
	private String logTag = "DataPack";

	public byte magic = 0x20;
	// 1 means the body is encrypted with the TCP key
	public byte encryptMode = 1;
	/**
	 * Shared by every pack, and writeTo sends the current value, so a pack written after another
	 * create carries the newer number.
	 */
	public static short serialId = 0;
	public static byte brandId = 0;

	public static DataPack create(byte packType) {
		DataPack pack = null;
		switch (packType) {
		case 1:
			pack = new DeviceInfoPack();
			break;
		case 2:
		case 4:
			pack = new DataPack();
			break;
		}
		if (pack != null) {
			pack.status = 0;
			pack.packType = packType;
			serialId++;
		}
		return pack;
	}

	public String getBody() {
		return "";
	}

	public final void writeTo(OutputStream os) throws IOException {
		String body = getBody();

		byte[] toSend = null;
		if (body != null) {
			if (encryptMode == 1)
				toSend = StringEncryptUtil.encryptToBytes(body, KcApplication.getInstance()
						.getResources().getString(R.string.Tcp_key));
			else
				toSend = body.getBytes();
		}
		if (toSend == null)
			toSend = new byte[0];
		// The length is cast to 16 bits and writeShort keeps only the low two bytes, so a
		// 70000-byte body would go out with length 4464.
		bodyLength = (short) toSend.length;
		os.write(magic);
		os.write(encryptMode);
		os.write(status);
		os.write(packType);
		StreamWriter.writeShort(os, serialId);
		StreamWriter.writeShort(os, bodyLength);
		os.write(toSend);
		CustomLog.v(logTag, "SerialId = " + serialId);
		// do not flush the buffer
	}

}
