/*
 * Hands certificate checks to the platform's default X509 trust manager, which each instance looks
 * up once from a TrustManagerFactory set up with the default key store. When no such manager is
 * found, both checks fail with CertificateException and no accepted issuers are reported.
 */
package com.lanravo.microlife;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 微博登录时使用的证书校验,交由系统默认的信任管理器处理
 */
public final class WeiboTrustManager implements X509TrustManager {
	/**
	 * Looked up at construction; it is null when the factory fails or offers no X509 manager.
	 */
	private final X509TrustManager defaultManager = findDefaultManager();

	private static X509TrustManager findDefaultManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the system's default trusted certificates.
			factory.init((KeyStore) null);
			// The first X509TrustManager among the returned managers is used.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (defaultManager == null) {
			throw new CertificateException("No default trust manager");
		}
		defaultManager.checkClientTrusted(chain, authType);
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (defaultManager == null) {
			throw new CertificateException("No default trust manager");
		}
		defaultManager.checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		// Returns an empty array rather than null when there is no default manager.
		return defaultManager != null ? defaultManager.getAcceptedIssuers() : new X509Certificate[0];
	}
}
