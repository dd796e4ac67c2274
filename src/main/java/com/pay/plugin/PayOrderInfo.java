/*
 * Keeps payment-plugin settings and the current order's fields as public static mutable fields, so
 * every caller in the process shares one copy and no synchronization guards it. The order fields
 * start null and must be assigned before they are read. The remaining fields carry preset values
 * that any caller can overwrite. Because each order is written into the same static slots, only
 * one order's data can be held at a time.
 */
package com.pay.plugin;

/**
 * 支付插件使用的静态配置数据。
 */
public final class PayOrderInfo {
	/**
	 * Stays null until assigned, and each new order overwrites the value that every reader sees.
	 */
	public static String orderId;
	public static String orderNo;
	public static String notifyUrl;
	/**
	 * SP商名称。
	 */
	public static String vendorName = "示例科技";
	/**
	 * 商户ID
	 */
	public static String merchantId = "YOUR_MERCHANT_ID";
	/** 当前订单：商户订单号、下单时间、金额（分）、支付方式、签名原串与签名 */
	public static String merchantOrderId;
	public static String merchantOrderTime;
	public static String price;
	public static String payMode;
	public static String orderParams;
	public static String sign;
	public static String merchantKey = "3000";
	public static String chargeAmount="充值30元";
	public static String chargeDescription="";
	public static String extraInfo = "www.hao123.com";
	public static String homePageUrl = "";
	/**
	 * 证书数据（Base64）
	 */
	public static String extraData="MIID3jCCA0egAwIBAgIQNSv4XwFJ6wZPx4zf6u6mSDANBgkqhkiG9w0BAQUFADAqMQswCQYDVQQGEwJDTjEbMBkGA1UEChMSQ0ZDQSBPcGVyYXRpb24gQ0EyMB4XDTEyMTAzMTA3NDkwM1oXDTE0MTAzMTA3NDkwM1owgZAxCzAJBgNVBAYTAkNOMRswGQYDVQQKExJDRkNBIE9wZXJhdGlvbiBDQTIxETAPBgNVBAsTCExvY2FsIFJBMRQwEgYDVQQLEwtFbnRlcnByaXNlczE7MDkGA1UEAxQyMDQxQDgzMTAwMDAwMDAwODMwNDBAODEyMzUwMTQ4MTQwMTk5OlNJR05AMDAwMDA1NjcwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBALn6ZpTf7onyscPjpafSOw9Iqf9/2moJZdantEyTNp41FKxWWVK3/7wMiwcjaQ2rOLf3ISMeTeKo55MHjWR1mTeMDeSj5Eq9ZY415UHNalqlLKKUqwwxbSx9WzkoSWBfvoDnyzYP9eyBchOp4Lram0/ropBOUIk36db4msmiYXGvAgMBAAGjggGcMIIBmDAfBgNVHSMEGDAWgBTwje2zQbv77wgeVQLDMTfvPBROzTAdBgNVHQ4EFgQU8gksFEEYeZBU5tmMCYnJYU9CcUowCwYDVR0PBAQDAgTwMAwGA1UdEwQFMAMBAQAwOwYDVR0lBDQwMgYIKwYBBQUHAwEGCCsGAQUFBwMCBggrBgEFBQcDAwYIKwYBBQUHAwQGCCsGAQUFBwMIMIH9BgNVHR8EgfUwgfIwVqBUoFKkUDBOMQswCQYDVQQGEwJDTjEbMBkGA1UEChMSQ0ZDQSBPcGVyYXRpb24gQ0EyMQwwCgYDVQQLEwNDUkwxFDASBgNVBAMTC2NybDEwNF82NjY4MIGXoIGUoIGRhoGObGRhcDovL2NlcnQ4NjMuY2ZjYS5jb20uY246Mzg5L0NOPWNybDEwNF82NjY4LE9VPUNSTCxPPUNGQ0EgT3BlcmF0aW9uIENBMixDPUNOP2NlcnRpZmljYXRlUmV2b2NhdGlvbkxpc3Q/YmFzZT9vYmplY3RjbGFzcz1jUkxEaXN0cmlidXRpb25Qb2ludDANBgkqhkiG9w0BAQUFAAOBgQAFvROvZ0OmDqceIcYz6B12mhZ3LC1hHFBm2slXQIQq02ALRrViAFI5fEiBML+xnMug/VORGqXAfnFS94PA0jfCtkTpGFGXQXPi4ley+8nZcPKZJ7wk9gXnvvgE1ao26SECA+D/LYP2f0oda9YrGVwDbtfBBzii6Y4j7jff1NXRTw==";
	/**
	 * Starts with a preset value like the other settings and can be reassigned at runtime.
	 */
	public static String certificate="YOUR_CERTIFICATE_KEY";
	
	/**
	 * Only the array reference is final, so callers can still replace its elements, and each cast
	 * byte is autoboxed into a Byte.
	 */
	public final static Byte[] flagBytes = { (byte) 1, (byte) 31, (byte) 4 };
	public static String sysPrefix = "Sys";
	public static String payPluginCommand = "cmd_pay_plugin";
	/**
	 * 插件包名
	 */
	public static String pluginPackage = "com.feiin";
}
