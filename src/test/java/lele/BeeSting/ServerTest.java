package lele.BeeSting;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;
import standin.UpdateServer;

/** Runs the stand-in server on the built jar in a fresh folder; each call gives what it printed, colour codes left out. */
abstract class ServerTest {
	@TempDir
	File folder;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	@BeforeAll
	static void certificate() throws Exception {
		// Made before the first HTTPS request, which reads the trust store once.
		UpdateServer.keystore();
	}

	String start() throws Exception {
		server = new StandInServer(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
		server.load(new File("target/BeeSting.jar"));
		return output();
	}

	String run(String... lines) throws Exception {
		for (String line : lines) {
			server.line(line);
		}
		return output();
	}

	private String output() {
		String text = out.toString(StandardCharsets.UTF_8).replaceAll("\u00a7.", "");
		out.reset();
		return text;
	}

	Path config() {
		return folder.toPath().resolve("plugins/BeeSting/config.yml");
	}

	/** Writes config.yml before start, as a server owner would. */
	void writeConfig(String yaml) throws Exception {
		Files.createDirectories(config().getParent());
		Files.writeString(config(), yaml);
	}

	/** The value in config.yml on disk. */
	Object saved(String path) throws Exception {
		try (FileInputStream in = new FileInputStream(config().toFile())) {
			return new FileConfiguration(in).get(path);
		}
	}
}
