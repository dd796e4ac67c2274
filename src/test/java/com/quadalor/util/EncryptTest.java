package com.quadalor.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class EncryptTest {

	@Test
	public void passwordsAreSentAsLowerCaseMd5() {
		assertEquals("e10adc3949ba59abbe56e057f20f883e", HashUtil.hash("123456"));
		assertEquals("a8105204604a0b11e916f3879aae3b0b", HashUtil.hash("密码"));
	}

	@Test
	public void rc4MatchesKnownVectorsAndTheTcpBodyDecryptsBack() {
		// RC4 test vectors: key "Key" / "Plaintext" -> BBF316E8D940AF0AD3, key "Secret" / "Attack at dawn"
		assertEquals("u/MW6NlArwrT", StringEncryptUtil.encrypt("Plaintext", "Key"));
		assertArrayEquals(new byte[] { 0x45, (byte) 0xA0, 0x1F, 0x64, 0x5F, (byte) 0xC3, 0x5B, 0x38, 0x35, 0x52, 0x54,
				0x4B, (byte) 0x9B, (byte) 0xF5 }, StringEncryptUtil.encryptToBytes("Attack at dawn", "Secret"));
		String body = "{\"status\":6,\"messagebody\":\"话费已到账\"}";
		assertEquals(body, StringEncryptUtil.decrypt(StringEncryptUtil.encryptToBytes(body, "tcpkey"), "tcpkey"));
	}
}
