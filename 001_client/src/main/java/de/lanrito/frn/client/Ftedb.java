/*
 * Holds a label and two strings, one for Windows and one for Linux, with getters for the two;
 * toString joins all three, so label A with x and y gives A - x / y.
 */
package de.lanrito.frn.client;

public final class Ftedb {
    private String label;
    private String cpWindows;
    private String cpLinux;

    public Ftedb(String pLabel, String pCpWindows, String pCpLinux) {
        this.label = pLabel;
        this.cpWindows = pCpWindows;
        this.cpLinux = pCpLinux;
    }

    public final String getCpWindows() {
        return this.cpWindows;
    }

    public final String getCpLinux() {
        return this.cpLinux;
    }

    public final String toString() {
        return this.label + " - "
                + this.cpWindows + " / "
                + this.cpLinux;
    }
}
