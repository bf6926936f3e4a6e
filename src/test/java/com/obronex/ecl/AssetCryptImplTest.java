/*
 * Checks AssetCryptImpl directly: known paths read back strings of fixed length, an unknown path
 * reads as null, and every listed path's length adds up to one total.
 */
package com.obronex.ecl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetCryptImplTest
{
	private final AssetCryptImpl crypt = new AssetCryptImpl();

	@Test
	public void readsAKnownPathAsItsRangeAndAnUnknownOneAsNull() {
		assertEquals(560, crypt.readAsset("app.js").length());
		assertEquals(11792, crypt.readAsset("lang/packs/ru.js").length());
		assertNull(crypt.readAsset("missing.js"));
	}

	@Test
	public void listsEveryPathAndTheirRangesCoverTheTable() {
		String[] paths = crypt.getAssetPaths();
		int total = 0;
		for (String path : paths) {
			// A listed path that reads as null fails here with a NullPointerException.
			total += crypt.readAsset(path).length();
		}
		assertEquals(72, paths.length);
		assertEquals(198192, total);
	}
}
