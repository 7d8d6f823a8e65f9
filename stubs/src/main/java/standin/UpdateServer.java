// Stand-in for the update server that Main.updateChecker asks (see README): HTTPS on
// 127.0.0.1:443 with a self-signed certificate for the URL's host, answering the given version.
// The JVM settings -Djdk.net.hosts.file=stubs/hosts and -Djavax.net.ssl.trustStore point the
// plug-in at it.
package standin;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class UpdateServer {
	static final String HOST = "api.spigotmc.org";
	static final String PASSWORD = "standin";

	/** The certificate store that javax.net.ssl.trustStore names, made by keytool when missing. */
	public static File keystore() throws Exception {
		File file = new File(System.getProperty("javax.net.ssl.trustStore", "stubs/target/update.p12"));
		if (!file.exists()) {
			new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "update",
					"-keyalg", "RSA", "-dname", "CN=" + HOST, "-ext", "san=dns:" + HOST, "-validity", "3650",
					"-keystore", file.getPath(), "-storepass", PASSWORD).inheritIO().start().waitFor();
		}
		return file;
	}

	/** Serves version at the update path until stopped. */
	public static HttpsServer start(String version) throws Exception {
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(KeyStore.getInstance(keystore(), PASSWORD.toCharArray()), PASSWORD.toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/legacy/update.php", exchange -> {
			byte[] body = version.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	/** Arguments: the version to answer. */
	public static void main(String[] args) throws Exception {
		start(args[0]);
		System.out.println("Update server stand-in answering " + args[0] + " on https://" + HOST + "/legacy/update.php");
	}
}
