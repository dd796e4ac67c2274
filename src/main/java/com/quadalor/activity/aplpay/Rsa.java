package com.quadalor.activity.aplpay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * 支付宝订单的 RSA（SHA1withRSA）签名与验签
 */
public class Rsa {
	private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

	/** 用商户私钥（PKCS8，Base64）签名，密钥无效时返回 null */
	public static String sign(String content, String privateKey) {
		try {
			PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(spec);
			Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
			signature.initSign(key);
			signature.update(content.getBytes("utf-8"));
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** 用公钥（X509，Base64）验签 */
	public static boolean doCheck(String content, String sign, String publicKey) {
		try {
			X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT));
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(spec);
			Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
			signature.initVerify(key);
			signature.update(content.getBytes("utf-8"));
			return signature.verify(Base64.decode(sign, Base64.DEFAULT));
		} catch (Exception e) {
			return false;
		}
	}
}
