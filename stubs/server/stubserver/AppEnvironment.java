package stubserver;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The settings that a run of the app under Robolectric takes, shared by the start driver and the
 * tests: fresh key settings for the datak stand-in (the stub server encrypts with the same ones),
 * the stub server started on loopback with Splash's config url and the PDF reader's download pointed
 * at it, the stub server's certificate trusted by https connections (the device's trust store),
 * and Dalvik's VM name, so that Retrofit delivers its callbacks on the main looper as it does on a
 * device.
 */
public final class AppEnvironment {

    private static StubServer server;

    private AppEnvironment() {
    }

    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            System.setProperty("datak.token_key", randomKey());
            System.setProperty("datak.file_key", randomKey());
            System.setProperty("java.vm.name", "Dalvik");
            server = StubServer.start(new File("stubs/server/data"));
            System.setProperty("splash.base_url", server.url());
            System.setProperty("global.base_garvidor_pdf", server.url() + "files/pdfReader_V2.apk");
            trust(server);
        }
        return server;
    }

    private static void trust(StubServer server) throws IOException {
        try {
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            trusted.load(null, null);
            trusted.setCertificateEntry("stub-server", server.certificate());
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(trusted);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trustManagers.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static String randomKey() {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++)
            key.append(chars.charAt(random.nextInt(chars.length())));
        return key.toString();
    }
}
