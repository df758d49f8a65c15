// Stand-in for the vivo union SDK (a sign-in and billing service, not to be had here): the
// answer of its exit dialog.
package com.vivo.unionsdk.open;

public interface VivoExitCallback
{
	void onExitConfirm();
	void onExitCancel();
}
