package com.quadalor.activity.aplpay;

/**
 * 检查支付宝返回结果的签名
 */
public class ResultChecker {
	public static final int RESULT_INVALID_PARAM = 0;
	public static final int RESULT_CHECK_SIGN_FAILED = 1;
	public static final int RESULT_CHECK_SIGN_SUCCEED = 2;

	/** 支付宝公钥：商户密钥，不随客户端发放 */
	static String alipayPublicKey = "";

	private final String mContent;

	public ResultChecker(String content) {
		mContent = content;
	}

	/**
	 * 从结果串 result={...} 中取出待签名内容与 sign，用支付宝公钥验签
	 */
	public int checkSign() {
		try {
			int start = mContent.indexOf("result={");
			if (start < 0) {
				return RESULT_INVALID_PARAM;
			}
			String result = mContent.substring(start + "result={".length(), mContent.lastIndexOf("}"));
			int signTypeIndex = result.indexOf("&sign_type=");
			int signIndex = result.indexOf("&sign=");
			if (signTypeIndex < 0 || signIndex < 0) {
				return RESULT_INVALID_PARAM;
			}
			String signContent = result.substring(0, signTypeIndex);
			String sign = result.substring(signIndex + "&sign=".length()).replace("\"", "");
			if (Rsa.doCheck(signContent, sign, alipayPublicKey)) {
				return RESULT_CHECK_SIGN_SUCCEED;
			}
			return RESULT_CHECK_SIGN_FAILED;
		} catch (Exception e) {
			return RESULT_INVALID_PARAM;
		}
	}
}
