/*
 * Declares a flag, off by default, for showing unambiguous IDN hostnames in Unicode.
 */
package unnamed;

public final class DecodeIDN extends FeatureFlag {
    private DecodeIDN() {
    super("DecodeIDN",
            "Decode IDN hostnames for display",
            "Display unambiguous IDN domains in Unicode (API 24+)",
            false);
  }
}
