/*
 * Titanium root activity; all launch behaviour comes unchanged from TiRootActivity.
 */
package com.obronex.ecl;

import org.appcelerator.titanium.TiRootActivity;

public final class EclPortalActivity
	extends TiRootActivity
{
}
