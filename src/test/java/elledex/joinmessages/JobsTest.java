/*
 * Runs the JoinMessages plug-in inside the Server class from org.bukkit and checks its exact
 * printed output. start runs before each test, and again in some tests after data.yml is edited;
 * it builds a new server that loads the plug-in from target/classes and enables it at once. run
 * clears the captured output, feeds typed lines to Server.line and returns only what those lines
 * printed.
 */
package elledex.joinmessages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JobsTest
{
	/**
	 * Sender replies get a "[name] " prefix from CommandSender.sendMessage, so the console sees
	 * [CONSOLE] here; the version-only test swaps in Bob.
	 */
	private static final String VERSION = "[CONSOLE] §6§l§oJoin§e§l§oMessages §fVersion §f§o1.0§r§f by Marlow\n";
	private static final String HELP = VERSION + "[CONSOLE] §f - /jm reload\n[CONSOLE] §f - /jm check [message]\n";

	@TempDir
	File plugins;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception
	{
		server = new Server(new File("target/classes"), plugins, new PrintStream(output, true, StandardCharsets.UTF_8));
	}

	private String run(String... lines)
	{
		// Without this reset, output from enabling or from earlier lines would leak into the
		// returned text.
		output.reset();
		for (String line : lines)
		{
			server.line(line);
		}
		return output.toString(StandardCharsets.UTF_8);
	}

	@Test
	void enableWritesFilesKeepsDataAndAnswersJm() throws Exception
	{
		File data = new File(plugins, "JoinMessages/data.yml");
		assertTrue(new File(plugins, "JoinMessages/config.yml").isFile());
		Files.writeString(data.toPath(), "Groups: {}\n");
		start();
		assertEquals("Groups: {}\n", Files.readString(data.toPath()));
		assertEquals(HELP, run("jm"));
		// With malformed data the plug-in still enables, and Carol keeps the server's default join
		// message.
		Files.writeString(data.toPath(), "Groups: [\n");
		start();
		assertEquals("§eCarol joined the game\n", run("join Carol"));
	}

	@Test
	void joinAnnouncesOperatorAndGroupsAndNoMatchIsSilent()
	{
		assertEquals("§4[OP] §cAlice §7joined the server\n[Alice] §6Welcome back, Alice!\n", run("join Alice op"));
		assertEquals("§a+ §7Bob\n[Bob] §eWelcome, Bob!\n[Bob] §eType /help to get started.\n", run("join Bob joinmessages.default"));
		// Carol has no op and no listed permission; the empty output means the join message was
		// set to null, which Server skips.
		assertEquals("", run("join Carol"));
	}

	@Test
	void quitAnnouncesOperatorAndGroupsAndNoMatchIsSilent()
	{
		run("join Alice op", "join Bob joinmessages.default", "join Carol");
		assertEquals("§4[OP] §cAlice §7left the server\n", run("quit Alice"));
		assertEquals("§c- §7Bob\n", run("quit Bob"));
		assertEquals("", run("quit Carol"));
	}

	@Test
	void helpShowsVersionOnlyWithoutAdminAndFullHelpOtherwise()
	{
		run("join Bob joinmessages.default");
		// Bob gets only the version line while the console gets the full help; dispatch strips the
		// leading slash.
		assertEquals(VERSION.replace("CONSOLE", "Bob"), run("as Bob /jm"));
		assertEquals(HELP, run("joinmessages"));
		assertEquals(HELP, run("jm check"));
	}

	@Test
	void reloadUsesEditedDataAndMotdFalseSendsNoLines() throws Exception
	{
		Files.writeString(new File(plugins, "JoinMessages/data.yml").toPath(),
				"Groups:\n  Default:\n    permission: p\n    announce-join: '&bHi %player%'\n    motd: false\n    motd-lines: [x]\n");
		assertEquals("[CONSOLE] §aConfiguration reloaded.\n", run("jm reload"));
		assertEquals("§bHi Bob\n", run("join Bob p"));
		Files.writeString(new File(plugins, "JoinMessages/data.yml").toPath(), "Groups: [\n");
		// After a failed reload the earlier group stays in effect, so Dan is still greeted.
		assertEquals("[CONSOLE] §cdata.yml could not be loaded.\n§bHi Dan\n", run("jm reload", "join Dan p"));
	}

	@Test
	void checkPreviewsKnownGroupAndRejectsUnknownOne()
	{
		assertEquals("[CONSOLE] §6Check: §e§oDefault\n[CONSOLE] §6Join:\n[CONSOLE] §a+ §7CONSOLE\n"
				+ "[CONSOLE] §eWelcome, CONSOLE!\n[CONSOLE] §eType /help to get started.\n"
				+ "[CONSOLE] §6Quit:\n[CONSOLE] §c- §7CONSOLE\n", run("jm check Default"));
		assertEquals("[CONSOLE] §cJoinMessage nope don't exists\n", run("jm check nope"));
	}
}
