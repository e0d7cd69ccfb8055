package de.lanrito.frn.client.gui;

import com.github.kwhat.jnativehook.DefaultLibraryLocator;

/**
 * Locator of the native key hook library, named by the property jnativehook.lib.locator: it takes
 * the library for this system from the jnativehook jar.
 */
public class auDGE extends DefaultLibraryLocator {
}
