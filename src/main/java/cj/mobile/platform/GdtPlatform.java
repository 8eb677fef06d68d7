/*
 * Declares GdtPlatform in cj.mobile.platform; the class has no fields or methods.
 */
package cj.mobile.platform;

public class GdtPlatform {
}
