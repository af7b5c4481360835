/*
 * Keeps one Phoenix channels socket for live rewards balance updates of the current fan.
 * connectToSocket builds the socket from the account server URL and auth token and registers a
 * listener. When the socket opens, the listener joins the fan's coins channel, and a successful
 * join subscribes to update:coin messages. Each message replaces the balance in UserManager and
 * animates the shown balance on the main thread. A failed join, or a join attempted while no
 * activity is started, disconnects; closing runs on short-lived background threads so callers are
 * not blocked.
 */
package com.daldalor.fan_engine;

import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.api.models.user.Balance;
import com.daldalor.fan_engine.managers.AccountManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.utilities.Utils;

import java.io.IOException;

import org.json.JSONObject;
import org.phoenixframework.channels.Channel;
import org.phoenixframework.channels.Envelope;
import org.phoenixframework.channels.IErrorCallback;
import org.phoenixframework.channels.IMessageCallback;
import org.phoenixframework.channels.ISocketCloseCallback;
import org.phoenixframework.channels.ISocketOpenCallback;
import org.phoenixframework.channels.Push;
import org.phoenixframework.channels.Socket;

public class RewardsBalanceHelper {

  private static final String STATUS_ERROR = "error";
  private static final String STATUS_OK = "ok";
  private static final String WEBSOCKET_URL = "/coins/socket/websocket";
  private static final String EMPTY_STRING = "";
  private static final String BALANCE_FORMAT = ".0000";
  private static final String BALANCE_OBJECT = "balance";
  private static final String COIN_OBJECT = "coin";
  /**
   * Created eagerly; the private constructor keeps it the only instance.
   */
  private static final RewardsBalanceHelper ourInstance = new RewardsBalanceHelper();
  private Socket socket;
  private Channel channel;
  /**
   * Makes isConnected report true even when no socket is open.
   */
  private boolean isWaitingToReconnect;

  public static RewardsBalanceHelper getInstance() {
    return ourInstance;
  }

  private RewardsBalanceHelper() {
  }

  public boolean isConnected() {
    return isWaitingToReconnect || (socket != null && socket.isConnected());
  }

  public void connectToSocket() {
    // A connected socket is kept as is, so repeated calls do nothing; a missing or dead one is
    // replaced.
    if (socket == null || !socket.isConnected()) {
      if (socket != null) {
        // Reconnect is turned off first so the old socket does not reopen itself, and it is closed
        // off the calling thread.
        socket.reconectOnFailure(false);
        final Socket oldSocket = socket;
        new Thread(new Runnable() {
          @Override
          public void run() {
            closeSocket(oldSocket);
          }
        }).start();
      }
      String socketUrl = AccountManager.getInstance().getServer().url + WEBSOCKET_URL;
      // The auth token travels in the query string; the channel topic is coins: followed by the
      // fan id.
      socketUrl += "?token=" + UserManager.getInstance().getServerAuthToken();
      socket = new Socket(socketUrl, 7000);
      channel = socket.chan("coins:" + UserManager.getInstance().getFanId(), null);
      // One listener serves all four socket callbacks, and only onOpen acts.
      ChannelListener channelListener = new ChannelListener();
      socket.onOpen(channelListener);
      socket.onClose(channelListener);
      socket.onError(channelListener);
      socket.onMessage(channelListener);
      try {
        socket.connect();
      } catch (IOException e) {
      }
    }
  }

  private void channelJoined() {
    subscribeToBalanceUpdate();
  }

  private void subscribeToBalanceUpdate() {
    channel.on("update:coin", new IMessageCallback() {
      @Override
      public void onMessage(Envelope envelope) {
        try {
          // Expects a payload like {"coin":{"balance":"125.0000"}}: removing ".0000" leaves "125",
          // which is parsed as a double and stored as 125.0f. Any parse failure is printed and the
          // update is dropped.
          JSONObject response = new JSONObject(envelope.getPayload().toString());
          Balance balance = new Balance();
          balance.activated = true;
          balance.setBalance((float) Double.parseDouble(response.getJSONObject(COIN_OBJECT).getString(BALANCE_OBJECT).replace(BALANCE_FORMAT, EMPTY_STRING)));
          UserManager.getInstance().setBalance(balance);
          // Views must be touched on the main thread, so the animation is posted there.
          Utils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
              BaseActivity.animateBalanceChange(UserManager.getInstance().getFormattedRewardsBalance());
            }
          });
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  private void handleSocketOpened() {
    joinChannel(channel);
  }

  private void joinChannel(Channel channelToJoin) {
    // With no activity started, the socket is closed instead of joining.
    if (!FanEngine.getInstance().isUiRunning()) {
      disconnect();
      return;
    }

    try {
      Push joinPush = channelToJoin.join();
      // An ok reply starts the balance subscription; an error reply disconnects.
      joinPush.receive(STATUS_OK, new IMessageCallback() {
        @Override
        public void onMessage(Envelope envelope) {
          channelJoined();
        }
      });

      joinPush.receive(STATUS_ERROR, new IMessageCallback() {
        @Override
        public void onMessage(Envelope envelope) {
          disconnect();
        }
      });
    } catch (IOException e) {
      e.printStackTrace();
      disconnect();
    }
  }


  public void disconnect() {

    // Does nothing unless the socket is connected. The fields are cleared at once while the leave
    // and close run on their own threads, so a later connectToSocket builds a fresh socket.
    if (socket != null && socket.isConnected()) {
      socket.reconectOnFailure(false);
      final Socket socketCopy = socket;
      closeChannel(channel);
      Thread t = new Thread(new Runnable() {
        @Override
        public void run() {
          closeSocket(socketCopy);
        }
      });
      t.start();

      channel = null;
      socket = null;
    }
  }

  private void closeChannel(final Channel channelCopy) {
    Thread t = new Thread(new Runnable() {
      @Override
      public void run() {
        // Leave failures, IllegalStateException included, are ignored.
        try {
          if (channelCopy != null) {
            channelCopy.leave();
          }
        } catch (IOException | IllegalStateException e) {
        }
      }
    });
    t.start();
  }

  private void closeSocket(Socket socketCopy) {
    try {
      if (socketCopy != null) {
        socketCopy.disconnect();
      }
    } catch (IOException e) {
    }
  }

  private class ChannelListener implements ISocketCloseCallback, IErrorCallback, IMessageCallback, ISocketOpenCallback {

    @Override
    public void onOpen() {
      handleSocketOpened();
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onError(String s) {
    }

    @Override
    public void onMessage(Envelope envelope) {
    }
  }
}
