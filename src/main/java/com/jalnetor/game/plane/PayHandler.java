/*
 * Runs the purchase requests that GameBridge queues: for each message it pauses the launcher,
 * reads the payindex string and starts a payment with a PayResultListener bound to that index.
 */
package com.jalnetor.game.plane;

import android.os.Handler;
import android.os.Message;

import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;

final class PayHandler extends Handler {
  final PayManager owner;

  PayHandler(PayManager owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    // Sends the game to its main screen before the payment dialog; PayResultListener calls
    // onResume once the payment ends.
    this.owner.launcher.onPause();
    String aPayIndex = msg.getData().getString("payindex");
    SFCommonSDKInterface.pay(this.owner.launcher, aPayIndex, new PayResultListener(this, aPayIndex));
  }
}
