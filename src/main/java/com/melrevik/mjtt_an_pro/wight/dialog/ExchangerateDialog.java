/*
 * A dialog whose content is built in every constructor through init, rather than in onCreate.
 * Because of this, setTextContent can fill the rate text before the dialog is shown. The dismiss
 * icon is the only control that is wired.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevik.mjtt_an_pro.R;

public class ExchangerateDialog extends Dialog implements View.OnClickListener{
  private ImageView iv_dimiss;
  private TextView tv_exchangerate;
  public ExchangerateDialog(Context context) {
    super(context);
    init();
  }

  public ExchangerateDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    init();
  }

  public ExchangerateDialog(Context context, int themeResId) {
    super(context, themeResId);
    init();
  }

  private void init(){
    // setContentView is called during construction, so the view lookups below already resolve.
    this.setContentView(R.layout.exchangeratedialog_layout);
    iv_dimiss=findViewById(R.id.iv_dimiss);
    tv_exchangerate=findViewById(R.id.tv_exchangerate);
    iv_dimiss.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if(v.getId()==R.id.iv_dimiss)
      dismiss();
  }
  /**
   * Replaces the text shown in the rate view, and does nothing if that view was not found.
   */
  public void setTextContent(String text){
      if(tv_exchangerate!=null){
          tv_exchangerate.setText(text);
      }
  }
}
