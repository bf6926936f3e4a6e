// Stand-in for the Titanium SDK's asset verifier. It decodes nothing: it hands back the bytes of
// the range as they are.
package org.appcelerator.titanium;

import java.util.Arrays;

public class TiVerify
{
	public static byte[] filterDataInRange(byte[] data, int offset, int length) {
		return Arrays.copyOfRange(data, offset, offset + length);
	}
}
