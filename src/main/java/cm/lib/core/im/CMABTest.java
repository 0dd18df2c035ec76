/*
 * An implementation of ICMABTest that adds no members of its own.
 */
package cm.lib.core.im;

import cm.lib.core.in.ICMABTest;

public class CMABTest implements ICMABTest {
}
