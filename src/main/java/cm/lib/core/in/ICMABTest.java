/*
 * A marker interface with no methods, implemented by CMABTest.
 */
package cm.lib.core.in;

public interface ICMABTest {
}
