// Stand-in for the Titanium SDK's app metadata interface: the members the SDK stand-ins read.
package org.appcelerator.titanium;

public interface ITiAppInfo
{
	String getDeployType();

	String getName();
}
