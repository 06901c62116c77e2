/*
 * Turns the code result into label text. A null result gives the failure text. Otherwise each pair
 * is copied into the cover's pageCounts, up to the shorter of the two arrays, and appended as
 * page:count, so a pair {3, 5} adds " 3:5". The label is then set and its a(true) is called.
 */
package com.ralrino.android_projecta28.screen;

import com.ralrino.net.GameCenterClient;

/**
 * The hub's answer to a code: its {page, count} pairs go into pageCounts and the info label.
 */
final class RedeemCallback implements GameCenterClient.Callback {
	private final ScreenCover cover;

	RedeemCallback(ScreenCover cover) {
		this.cover = cover;
	}

	@Override
	public void onResult(int[][] pairs) {
		String text;
		if (pairs == null) {
			text = "\u5151\u6362\u7801\u65e0\u6548";
		} else {
			text = "\u5151\u6362\u6210\u529f";
			for (int i = 0; i < pairs.length && i < this.cover.pageCounts.length; i++) {
				this.cover.pageCounts[i][0] = pairs[i][0];
				this.cover.pageCounts[i][1] = pairs[i][1];
				text += " " + pairs[i][0] + ":" + pairs[i][1];
			}
		}
		this.cover.infoLabel.setText(text);
		this.cover.infoLabel.a(true);
	}
}
