package com.ralrino.android_projecta28.screen;

import com.ralrino.android_projecta28.common.BaseScreen;

/**
 * A plain screen; nothing in the game leads to DAY.
 */
public class DayScreenBase extends BaseScreen {

}
