/*
 * Callback interface that receives a Bundle of data through one update method.
 */
package com.yk.yqgamesdk.source.interfaceselect;

import android.os.Bundle;

public interface IUpdateInfo {

	void update(Bundle bundle);
}
