package com.net.ad;

/**
 * 数据提供者工厂 (DownloadProviderFactory 的别名)
 */
public final class DetailClientFactory extends DownloadProviderFactory {
}
