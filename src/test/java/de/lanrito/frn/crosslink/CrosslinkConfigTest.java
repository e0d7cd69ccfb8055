/*
 * Checks which crosslink pairs the loader enables: it writes a properties file to a temp folder,
 * runs Crosslink's private static loadConfiguration by reflection, then reads the private static
 * enabled array it fills.
 */
package de.lanrito.frn.crosslink;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CrosslinkConfigTest {

	/**
	 * Keys of one side idx on net; with withPassword false the password key is left out, so that
	 * side is incomplete.
	 */
	private static String side(String idx, String net, boolean withPassword) {
		return "cross" + idx + "_emailaddr=" + idx + "@example.org\n"
				+ (withPassword ? "cross" + idx + "_password=pw\n" : "")
				+ "cross" + idx + "_server_addr=127.0.0.1\n"
				+ "cross" + idx + "_server_port=10024\n"
				+ "cross" + idx + "_network=" + net + "\n";
	}

	@Test
	void aPairIsEnabledOnlyWhenBothSidesAreComplete(@TempDir Path dir) throws Exception {
		Path props = dir.resolve("crosslink.properties");
		// Pair 01 has no enabled key, pair 02 says yes but side B lacks a password, and pair 03 is
		// complete but says no.
		Files.writeString(props,
				side("01A", "Alpha", true) + side("01B", "Bravo", true)
				+ side("02A", "Alpha", true) + side("02B", "Bravo", false) + "cross02_enabled=yes\n"
				+ side("03A", "Alpha", true) + side("03B", "Bravo", true) + "cross03_enabled=no\n");

		Method load = Crosslink.class.getDeclaredMethod("loadConfiguration", String.class);
		load.setAccessible(true);
		// The null receiver works because the method is static; the load must report true.
		assertTrue((Boolean) load.invoke(null, props.toString()));

		Field enabled = Crosslink.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		// Only slot 0 (pair 01) is on; slots without any keys stay false.
		assertArrayEquals(new boolean[] { true, false, false, false, false, false, false, false, false },
				(boolean[]) enabled.get(null));
	}
}
