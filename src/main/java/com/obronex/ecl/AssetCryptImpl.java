/*
 * Serves named script assets out of one shared in-memory byte array: a static path-to-range map
 * gives each asset's offset and length, and readAsset looks the name up and hands that slice to a
 * static filterDataInRange method found at runtime on TiVerify. Both static tables are built once
 * when the class loads, so each call only looks up a name and converts bytes. getAssetPaths
 * reports the same map's keys, so the names it lists are exactly those readAsset can resolve.
 */
package com.obronex.ecl;

import android.os.Debug;
import java.lang.reflect.Method;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

/**
 * Serves the app's script assets from an embedded byte table. Each asset path
 * maps to a range in that table, and the bytes of a range are decoded through
 * a verifier class.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * ISO-8859-1 maps each char in its range to exactly one byte, so a byte position in this array
	 * lines up with the same char position in the buffer from initAssetsBytes.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();
	private static final Map<String,Range> assets = initAssets();

	/**
	 * The ranges are laid end to end: each offset is the previous offset plus its length, e.g.
	 * formatDate.js starts at 3056 = 0 + 3056. The last range, _app_props_.json, ends at 198096 +
	 * 96 = 198192, which is the buffer size allocated below, so adding, resizing or reordering an
	 * entry means shifting every later offset and that size.
	 */
	private static Map<String, Range> initAssets() {
		Map<String,Range> assets = new HashMap<String,Range>();
		assets.put("app/filterWeekplan.js", new Range(0, 3056));
		assets.put("app/formatDate.js", new Range(3056, 400));
		assets.put("app/formatEcl.js", new Range(3456, 1024));
		assets.put("app/handleErrors.js", new Range(4480, 336));
		assets.put("app.js", new Range(4816, 560));
		assets.put("ecl.js", new Range(5376, 2864));
		assets.put("lang/lang.js", new Range(8240, 912));
		assets.put("lang/packs/da.js", new Range(9152, 5456));
		assets.put("lang/packs/de.js", new Range(14608, 5520));
		assets.put("lang/packs/en.js", new Range(20128, 5312));
		assets.put("lang/packs/fi.js", new Range(25440, 5616));
		assets.put("lang/packs/pl.js", new Range(31056, 5904));
		assets.put("lang/packs/ru.js", new Range(36960, 11792));
		assets.put("lang/packs/se.js", new Range(48752, 5568));
		assets.put("lang/packs/ua.js", new Range(54320, 11984));
		assets.put("services/ecl/getCurrentSettings.js", new Range(66304, 816));
		assets.put("services/ecl/getEclApp.js", new Range(67120, 816));
		assets.put("services/ecl/getEclList.js", new Range(67936, 480));
		assets.put("services/ecl/getEclStatus.js", new Range(68416, 800));
		assets.put("services/ecl/getTime.js", new Range(69216, 400));
		assets.put("services/ecl/getWeekplan.js", new Range(69616, 512));
		assets.put("services/ecl/login.js", new Range(70128, 400));
		assets.put("services/ecl/relogin.js", new Range(70528, 368));
		assets.put("services/ecl/setCurrentSettings.js", new Range(70896, 512));
		assets.put("services/ecl/setTime.js", new Range(71408, 624));
		assets.put("services/ecl/setWeekplan.js", new Range(72032, 448));
		assets.put("services/service_ecl.js", new Range(72480, 1904));
		assets.put("state/state.js", new Range(74384, 4944));
		assets.put("ui/android.js", new Range(79328, 1408));
		assets.put("ui/controls/buttons.js", new Range(80736, 1488));
		assets.put("ui/controls/picker.js", new Range(82224, 4160));
		assets.put("ui/icons.js", new Range(86384, 384));
		assets.put("ui/style/style.js", new Range(86768, 2816));
		assets.put("ui/symbols.js", new Range(89584, 3712));
		assets.put("ui/ui.js", new Range(93296, 2976));
		assets.put("ui/windows/configuration.js", new Range(96272, 3712));
		assets.put("ui/windows/ecl_list.js", new Range(99984, 4752));
		assets.put("ui/windows/ecl_show.js", new Range(104736, 1808));
		assets.put("ui/windows/login.js", new Range(106544, 4096));
		assets.put("ui/windows/showEcl/info.js", new Range(110640, 2304));
		assets.put("ui/windows/showEcl/settings/analogOverrideRow.js", new Range(112944, 5072));
		assets.put("ui/windows/showEcl/settings/baseLabelRow.js", new Range(118016, 1296));
		assets.put("ui/windows/showEcl/settings/baseTextRow.js", new Range(119312, 688));
		assets.put("ui/windows/showEcl/settings/createSettingsComponent.js", new Range(120000, 1680));
		assets.put("ui/windows/showEcl/settings/enumRow.js", new Range(121680, 1904));
		assets.put("ui/windows/showEcl/settings/modeRow.js", new Range(123584, 2608));
		assets.put("ui/windows/showEcl/settings/numberPickerRow.js", new Range(126192, 4256));
		assets.put("ui/windows/showEcl/settings/numberRow.js", new Range(130448, 112));
		assets.put("ui/windows/showEcl/settings/offvalueRow.js", new Range(130560, 144));
		assets.put("ui/windows/showEcl/settings/onoffRow.js", new Range(130704, 1744));
		assets.put("ui/windows/showEcl/settings/overrideRow.js", new Range(132448, 2416));
		assets.put("ui/windows/showEcl/settings/rangeRow.js", new Range(134864, 256));
		assets.put("ui/windows/showEcl/settings/switchRow.js", new Range(135120, 96));
		assets.put("ui/windows/showEcl/settings_list.js", new Range(135216, 3424));
		assets.put("ui/windows/showEcl/settings_page.js", new Range(138640, 4176));
		assets.put("ui/windows/showEcl/status/burnerRow.js", new Range(142816, 1472));
		assets.put("ui/windows/showEcl/status/changeOverValveRow.js", new Range(144288, 1296));
		assets.put("ui/windows/showEcl/status/circuitModeRow.js", new Range(145584, 2864));
		assets.put("ui/windows/showEcl/status/digitalInputRow.js", new Range(148448, 1344));
		assets.put("ui/windows/showEcl/status/fanRow.js", new Range(149792, 1408));
		assets.put("ui/windows/showEcl/status/flowMeterRow.js", new Range(151200, 1488));
		assets.put("ui/windows/showEcl/status/frostThermostatRow.js", new Range(152688, 1296));
		assets.put("ui/windows/showEcl/status/motorValveRow.js", new Range(153984, 2944));
		assets.put("ui/windows/showEcl/status/motorizedControlValveRow.js", new Range(156928, 1472));
		assets.put("ui/windows/showEcl/status/pumpRow.js", new Range(158400, 1280));
		assets.put("ui/windows/showEcl/status/rotaryHeatExchangerRow.js", new Range(159680, 1264));
		assets.put("ui/windows/showEcl/status/sensorRow.js", new Range(160944, 2112));
		assets.put("ui/windows/showEcl/status/steamerRow.js", new Range(163056, 1280));
		assets.put("ui/windows/showEcl/status.js", new Range(164336, 13616));
		assets.put("ui/windows/showEcl/time.js", new Range(177952, 6832));
		assets.put("ui/windows/showEcl/weekplan.js", new Range(184784, 13312));
		assets.put("_app_props_.json", new Range(198096, 96));

		// Wrapping the map keeps the path table fixed after class loading, so later put calls
		// through this reference throw.
		return Collections.unmodifiableMap(assets);
	}

	/**
	 * The table's content is the app's scripts, which are not part of the sources: it stays blank.
	 */
	private static CharBuffer initAssetsBytes() {
		// Must stay equal to the end of the last range in initAssets, or a slice can reach past
		// the array.
		return CharBuffer.allocate(198192);
	}

	/**
	 * Returns null for a name that has no range, and an empty string if the byte lookup fails,
	 * since filterDataInRange then returns an empty array.
	 */
	@Override
	public String readAsset(String name)
	{
		TiApplication tiApp = TiApplication.getInstance();
		// The process is terminated only when all three hold: an application instance exists, its
		// deploy type is "production", and a debugger is attached. With no application instance,
		// reading goes ahead.
		if (((tiApp != null) && "production".equals(tiApp.getAppInfo().getDeployType())) && Debug.isDebuggerConnected()) {
			Log.e("AssetCryptImpl", "Illegal State. Exit.");
			System.exit(1);
		}

		Range range = assets.get(name);
		if (range == null) {
			return null;
		}

		// The String constructor without a charset decodes with the platform default charset.
		return new String(filterDataInRange(assetsBytes, range.offset, range.length));
	}

	@Override
	public String[] getAssetPaths() {
		// Order follows HashMap iteration and is not the insertion order of initAssets.
		return assets.keySet().toArray(new String[assets.size()]);
	}

	/**
	 * Calls TiVerify.filterDataInRange(byte[], int, int) via reflection; Integer.TYPE selects the
	 * primitive int parameters, and the start and length are boxed to match. Passing the class
	 * object as the receiver works because the reflected method is invoked as a static method. Any
	 * failure in lookup or invocation is logged and yields the empty array.
	 */
	private static byte[] filterDataInRange(byte[] data, int start, int length) {
		byte[] result = new byte[0];
		try {
			Class<?> c = Class.forName("org.appcelerator.titanium.TiVerify");
			Method m = c.getMethod("filterDataInRange", new Class<?>[] { data.getClass(), Integer.TYPE, Integer.TYPE });
			result = (byte[]) m.invoke(c, new Object[] { data, Integer.valueOf(start), Integer.valueOf(length) });
		} catch (Exception e) {
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
		}
		return result;
	}

	/**
	 * Fields are set only by the constructor in this code, so each range stays as written in
	 * initAssets.
	 */
	private static class Range
	{
		int offset;
		int length;

		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}
}
