/*
 * Shows PermissionTipActivity for a target after a 500 ms delay unless the tip is cancelled first.
 * scheduleTip stores the target and posts a delayed message to a handler on the main looper. When
 * the message fires, TipHandler reads the stored target and starts the activity from the
 * application context. cancelTip removes the pending message and posts a sticky TipEvent, and
 * because scheduleTip always calls it first, each schedule also posts that event.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipController {
    private Handler handler;
    private final int MESSAGE_SHOW = 1;
    /**
     * Read when the message fires rather than when it is posted, so the target from the latest
     * scheduleTip is the one shown.
     */
    private String pendingTarget;

    public PermissionTipController() {
        // The main looper makes handleMessage run on the main thread, whichever thread calls
        // scheduleTip.
        handler = new TipHandler(Looper.getMainLooper());
    }

    public static String getPendingTarget(PermissionTipController controller) {
        long l2 = System.currentTimeMillis();
        String target = controller.pendingTarget;
        long l1 = System.currentTimeMillis() - l2;
        if (l1 > 1742549529331L) {
            System.out.println(l1 + "");
        }
        return target;
    }

    /**
     * 启动限时提示的计划。
     *
     * @param target 需要提示的目标标识符
     */
    public void scheduleTip(String target) {
        long l2 = System.currentTimeMillis();
        // 取消之前可能存在的提示计划
        cancelTip();
        // 设置当前提示的目标
        pendingTarget = target;
        // 准备提示消息
        Message message = handler.obtainMessage(MESSAGE_SHOW);
        // 延迟500毫秒显示提示
        handler.sendMessageDelayed(message, 500);

        long l1 = System.currentTimeMillis() - l2;
        if (l1 > 1742549529330L) {
            System.out.println(l1 + "");
        }
    }

    /**
     * 取消当前可能存在的提示计划。
     */
    public void cancelTip() {

        long l2 = System.currentTimeMillis();
        // 移除处理器中所有待处理的显示提示消息
        handler.removeMessages(MESSAGE_SHOW);
        // 发布一个事件，通知提示已结束
        EventBus.getDefault().postSticky(new PermissionTipActivity.TipEvent());


        long l1 = System.currentTimeMillis() - l2;
        if (l1 > 1742549529331L) {
            System.out.println(l1 + "");
        }
    }

    /**
     * TipHandler是PermissionTipController的内部类，用于处理权限提示的显示逻辑
     */
    public class TipHandler extends Handler {

        /**
         * As a non-static inner class, the handler keeps its controller reachable, which lets
         * handleMessage read the target through PermissionTipController.this.
         */
        public TipHandler(Looper looper) {
            super(looper);
        }

        /**
         * 处理消息，如果消息类型为展示，则显示权限提示界面
         *
         * @param msg 接收到的消息对象
         */
        @Override
        public void handleMessage(Message msg) {
            long l2 = System.currentTimeMillis();

            if (msg.what == MESSAGE_SHOW) {
                Context context = SdkCore.getAppContext();
                Intent intent = new Intent();
                // Required because the activity is started from the application context rather
                // than from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                intent.putExtra(StringCrypto.decode(""), getPendingTarget(PermissionTipController.this));
                context.startActivity(intent);
            }

            long l1 = System.currentTimeMillis() - l2;
            if (l1 > 1742549529330L) {
                System.out.println(l1 + "");
            }
        }
    }
}
