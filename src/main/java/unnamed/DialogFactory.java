/*
 * Builds the app's ProgressDialog, exposed as an AlertDialog, which the user cannot dismiss.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class DialogFactory {

    public static AlertDialog createProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false); // 不可取消
        return progressDialog;
    }

}
