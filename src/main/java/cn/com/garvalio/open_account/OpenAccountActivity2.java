/*
 * Collects account-opening details on top of the bank and identity data passed in the launching
 * intent. It loads an occupation list from a dictionary service into a spinner and gathers phone,
 * email, address, zip code, ID expiry date and a trade password. It checks these in a fixed order
 * and then posts them, with the intent's data, to an account-opening endpoint. identityList and
 * the spinner items share one order, so a spinner position indexes straight into identityList.
 * Form values collect in customerInfo during validateAndSubmit and are read back by
 * submitOpenAccount; an accepted response starts OpenAccountActivity3_.
 */
package cn.com.garvalio.open_account;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.ParseException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.DictBean;
import cn.com.garvalio.bean.QueryChinaPayBean.ChinaPayDetail;
import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DateUtil;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.NetUtil;
import cn.com.garvalio.util.Validator;
import cn.com.garvalio.view.MessageDialog;
import cn.com.garvalio.view.TitledDatePickerDialog;
import com.common.ErrorReporter;
import com.common.HttpUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OpenAccountActivity2
  extends BaseActivity
{
  /**
   * Occupation entries from the dictionary response; validateAndSubmit relies on their order
   * matching the spinner items built in fillOccupationSpinner.
   */
  protected ArrayList<DictBean.Identity> identityList;
  protected DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerListener(this);
  private String mobile;
  private String sex;
  /**
   * Filled with form values in validateAndSubmit and read by submitOpenAccount, so submission must
   * come after validation has set them.
   */
  private OpenAccountInfo customerInfo = new OpenAccountInfo();
  /**
   * Read from the launching intent in initData; while it is null, the risk and confirm buttons
   * only show an error dialog.
   */
  private ChinaPayDetail chinaPayDetail;
  private TitledDatePickerDialog datePickerDialog;
  protected TextView titleView;
  protected ImageView backIcon;
  protected TextView nameView;
  protected TextView identityNumberView;
  protected TextView riskView;
  protected Button nextButton;
  protected EditText phoneEdit;
  protected EditText emailEdit;
  protected EditText addressEdit;
  protected EditText zipCodeEdit;
  protected Button expiryDateEdit;
  protected EditText tradePasswordEdit;
  protected EditText confirmPasswordEdit;
  protected Spinner occupationSpinner;
  protected CheckBox longTermCheckBox;
  
  /**
   * A null array gives an empty adapter, which fillOccupationSpinner then fills one item at a
   * time; otherwise the array's items are used directly.
   */
  private ArrayAdapter<String> createOccupationAdapter(String[] paramArrayOfString)
  {
    ArrayAdapter<String> localObject;
    if (paramArrayOfString == null) {
      localObject = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item);
    } else {
      localObject = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item, paramArrayOfString);
    }
    localObject.setDropDownViewResource(17367049);
    return localObject;
  }
  
  private String readTrimmedText(EditText paramEditText)
  {
    return paramEditText.getText().toString().trim();
  }
  
  /**
   * Returns true after showing a dialog with paramString2 when paramString1 is null or empty, so
   * callers carry on only when it returns false.
   */
  private boolean showEmptyWarning(String paramString1, String paramString2)
  {
    boolean i;
    if (TextUtils.isEmpty(paramString1))
    {
      new MessageDialog(this, "温馨提示", paramString2, "确定");
      i = true;
    }
    else
    {
      i = false;
    }
    return i;
  }
  
  /**
   * Formats today's date as yyyy-MM-dd and parses it back, which drops the time of day and yields
   * midnight today in the default time zone; if parsing throws, 0 is returned.
   */
  public static long getTodayMillis()
  {
    long millis = 0L;
    try
    {
      String todayStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      try
      {
        Date today = sdf.parse(todayStr);
        millis = today.getTime();
      }
      catch (ParseException e)
      {
        e.printStackTrace();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return millis;
  }
  
  private void showAccountInfoError()
  {
    new MessageDialog(this, "温馨提示", "获取开户信息失败！", "确定");
  }
  
  /**
   * Runs the checks in a fixed order and stops at the first failure with one dialog: occupation,
   * expiry date, risk result, phone, email, address, zip code, trade password and its
   * confirmation. submitOpenAccount is called only when every check passes.
   */
  private void validateAndSubmit()
  {
    if (occupationSpinner.getSelectedItem() == null)
    {
      new MessageDialog(this, "温馨提示", "请选择一个职业！", "确定");
      // When nothing is selected, the dictionary is requested again so the spinner can be filled
      // before the next attempt.
      queryIdentityDict();
    }
    else
    {
      // This works only because identityList and the spinner items share one order, so spinner
      // position 2 picks identityList.get(2).
      DictBean.Identity identity = identityList.get(occupationSpinner.getSelectedItemPosition());
      Log.v("OpenAccountActivity2", "当前选择的职业为：" + identity.toString());
      customerInfo.workCode = identity.id;
      customerInfo.handset = readTrimmedText(phoneEdit);
      customerInfo.email = readTrimmedText(emailEdit);
      customerInfo.address = readTrimmedText(addressEdit);
      customerInfo.zipCode = readTrimmedText(zipCodeEdit);
      // Both passwords are lowercased before any check, so "Abc123" and "abc123" end up stored and
      // compared as the same value.
      customerInfo.tradePassword = toLowerCase(readTrimmedText(tradePasswordEdit));
      String customizedPassword = toLowerCase(readTrimmedText(confirmPasswordEdit));
      customerInfo.expiryDate = expiryDateEdit.getText().toString().trim();
      // Either the long-term box is ticked or a non-empty date is required; an empty date with the
      // box unticked shows a dialog and stops here.
      if ((longTermCheckBox.isChecked()) || (!showEmptyWarning(customerInfo.expiryDate, "证件有效期不能为空")))
      {
        // Picker text such as "2030-05-01" becomes "20300501", a ticked long-term box gives
        // "99991231", and non-empty text without "-" becomes an empty string.
        if (longTermCheckBox.isChecked()) {
          // long-term validity
          customerInfo.expiryDate = "99991231";
        } else if (customerInfo.expiryDate.contains("-")) {
          customerInfo.expiryDate = customerInfo.expiryDate.replace("-", "");
        } else {
          customerInfo.expiryDate = "";
        }
        if ((!showEmptyWarning(riskView.getText().toString(), "请测试风险偏好")) && (!showEmptyWarning(customerInfo.handset, "手机号码不能为空")))
        {
          if (!Validator.isValidMobile(customerInfo.handset)) {
            new MessageDialog(this, "温馨提示", "您输入的手机号码格式有误，请重新输入！", "确定");
          } else if (!showEmptyWarning(customerInfo.email, "电子邮件不能为空")) {
            if (!Validator.isValidEmail(customerInfo.email)) {
              new MessageDialog(this, "温馨提示", "您输入的Email格式有误，请重新输入！", "确定");
            } else if ((!showEmptyWarning(customerInfo.address, "通讯地址不能为空")) && (!showEmptyWarning(customerInfo.zipCode, "邮政编码不能为空")) && (!showEmptyWarning(customerInfo.tradePassword, "设置交易密码不能为空")))
            {
              // Only a minimum of six characters is checked here; a shorter password falls through
              // to the dialog in the else branch.
              if (customerInfo.tradePassword.length() >= 6)
              {
                // Any character outside a-z, A-Z and 0-9 shows a dialog and returns before the
                // confirmation is looked at.
                for (char c : customerInfo.tradePassword.toCharArray())
                {
                  if (!(('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z') || ('0' <= c && c <= '9')))
                  {
                    new MessageDialog(this, "温馨提示", "交易密码只能是数字和字母", "确定");
                    return;
                  }
                }
                if (!showEmptyWarning(customizedPassword, "确认交易密码不能为空"))
                {
                  if (!customerInfo.tradePassword.equals(customizedPassword)) {
                    new MessageDialog(this, "温馨提示", "两次输入的密码不一致，请重新输入", "确定");
                  } else {
                    submitOpenAccount();
                  }
                }
              } else {
                new MessageDialog(this, "温馨提示", "交易密码必须为6-8位", "确定");
              }
            }
          }
        }
      }
    }
  }
  
  /**
   * Sets up the header and fills the fields from the launching intent; when chinaPayDetail is
   * missing, only an error dialog is shown and the dictionary is not requested.
   */
  protected void initData()
  {
    this.titleView.setText("开户");
    this.backIcon.setVisibility(View.GONE);
    Intent intent = getIntent();
    this.chinaPayDetail = ((ChinaPayDetail)intent.getParcelableExtra("chinaPayDetail"));
    if (this.chinaPayDetail == null)
    {
      showAccountInfoError();
    }
    else
    {
      Logger.logDebug("OpenAccountActivity2", "开户信息 chinaPayDetail：" + this.chinaPayDetail.toString());
      this.sex = intent.getStringExtra("sex");
      this.mobile = intent.getStringExtra("moblie");
      this.phoneEdit.setText(this.mobile);
      this.nameView.setText(this.chinaPayDetail.customerappellation);
      this.identityNumberView.setText(this.chinaPayDetail.identityno);
      // autoLockEnabled is inherited; the occupation list is loaded here only while it is true,
      // and otherwise validateAndSubmit requests it when no occupation is selected.
      if (this.autoLockEnabled) {
        queryIdentityDict();
      }
    }
  }
  
  /**
   * Ticking the long-term box clears any chosen date; unticking leaves the text empty, so a new
   * date must be picked before validation passes.
   */
  protected void onLongTermToggled(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    switch (paramCompoundButton.getId())
    {
    case R.id.mCheckBox: 
      if (paramBoolean) {
        expiryDateEdit.setText("");
      }
      break;
    }
  }
  
  /**
   * Builds a copy with each uppercase character lowered; null gives "" and "AbC1" gives "abc1".
   */
  public String toLowerCase(String paramString)
  {
    StringBuffer localStringBuffer = new StringBuffer();
    if (paramString != null) {
      for (int i = 0; i < paramString.length(); i++)
      {
        char c = paramString.charAt(i);
        if (Character.isUpperCase(c)) {
          localStringBuffer.append(Character.toLowerCase(c));
        } else {
          localStringBuffer.append(c);
        }
      }
    }
    return localStringBuffer.toString();
  }
  
  /**
   * Starts OpenAccountActivity3_ only when CommonUtils.checkResponse accepts the response text.
   */
  protected void gotoNextStep(String paramString)
  {
    if (CommonUtils.checkResponse(this, paramString)) {
      OpenAccountActivity3_.intent(this).start();
    }
  }
  
  /**
   * A response that passes checkResponse but fails Gson parsing or has no identity entries leads
   * to sendTimeoutMessage, and the spinner keeps its current items.
   */
  protected void parseIdentityDict(String paramString)
  {
    if (CommonUtils.checkResponse(this, paramString))
    {
      DictBean bean;
      try
      {
        bean = new Gson().fromJson(paramString, DictBean.class);
      }
      catch (Exception localException)
      {
        sendTimeoutMessage();
        Logger.logError("OpenAccountActivity2", "Gson解析数据时发生异常");
        localException.printStackTrace();
        return;
      }
      if ((bean == null) || (bean.body == null) || (bean.body.identity == null) || (bean.body.identity.isEmpty()))
      {
        sendTimeoutMessage();
      }
      else
      {
        identityList = bean.body.identity;
        fillOccupationSpinner();
      }
    }
  }
  
  /**
   * Posts the intent's account data plus the validated form values and hands the response text to
   * gotoNextStep; any exception is reported, followed by sendTimeoutMessage.
   */
  protected void submitOpenAccount()
  {
    // sendExitMessage and sendResetMessage surround the request; the reset at the end runs after
    // both success and failure because the catch does not return.
    sendExitMessage();
    try
    {
      Map<String, String> postParams = new HashMap<String, String>();
      postParams.put("customerappellation", this.chinaPayDetail.customerappellation);
      postParams.put("bankserial", this.chinaPayDetail.bankserial);
      postParams.put("identityno", this.chinaPayDetail.identityno);
      postParams.put("bankacco", this.chinaPayDetail.bankacco);
      postParams.put("identity_type", this.chinaPayDetail.identity_type);
      postParams.put("capitalmode", this.chinaPayDetail.capitalmode);
      // The trade password is posted lowercased, and the expiry date goes under the key invalidate
      // in the form produced by validateAndSubmit.
      postParams.put("tradepassword", toLowerCase(this.customerInfo.tradePassword));
      postParams.put("bankname", this.chinaPayDetail.bankname);
      postParams.put("sex", this.sex);
      postParams.put("workcode", this.customerInfo.workCode);
      postParams.put("communicationaddr", this.customerInfo.address);
      postParams.put("email", this.customerInfo.email);
      postParams.put("zipcode", this.customerInfo.zipCode);
      postParams.put("handset", this.customerInfo.handset);
      postParams.put("invalidate", this.customerInfo.expiryDate);
      postParams.put("cpflag", this.chinaPayDetail.cpflag);
      postParams.put("custstat", this.chinaPayDetail.custstat);
      postParams.put("custcardstat", this.chinaPayDetail.custcardstat);
      postParams.put("detailcapitalmode", this.chinaPayDetail.detailcapitalmode);
      String responseText = NetUtil.postForString("https://service.example/ydapp/client-method/payOpenacco.json", CommonUtils.addCommonParams("https://service.example/ydapp/client-method/payOpenacco.json", postParams, CommonUtils.getAppVersionName(this)));
      Logger.logDebug("OpenAccountActivity2", "开户：第二个界面：2.34 银联开户接口");
      Logger.logDebug("OpenAccountActivity2", "开户：第二个界面：2.34 银联开户接口 json：" + responseText);
      gotoNextStep(responseText);
    }
    catch (Exception e)
    {
      ErrorReporter.report(e);
      sendTimeoutMessage();
    }
    sendResetMessage();
  }
  
  /**
   * Requests the occupation dictionary through a signed URL and passes the response to
   * parseIdentityDict; exceptions are only reported, with no dialog, and sendResetMessage still
   * runs.
   */
  protected void queryIdentityDict()
  {
    sendExitMessage();
    try
    {
      Map<String, String> postParams = new HashMap<String, String>();
      postParams.put("dictname", "职业");
      String preparedUrl = CommonUtils.buildSignedUrl("https://service.example/ydapp/client-method/queryDictionary.json", postParams, CommonUtils.getAppVersionName(this));
      Logger.logDebug("OpenAccountActivity2", "字典接口：" + preparedUrl);
      String responseText = HttpUtil.request(this, preparedUrl, "post");
      Logger.logDebug("OpenAccountActivity2", responseText);
      parseIdentityDict(responseText);
    }
    catch (Exception e)
    {
      ErrorReporter.report(e);
    }
    sendResetMessage();
  }
  
  /**
   * Adds each identity name in identityList order, which keeps spinner positions aligned with list
   * indices.
   */
  protected void fillOccupationSpinner()
  {
    ArrayAdapter<String> adapter = createOccupationAdapter(null);
    for (DictBean.Identity identity : identityList) {
      adapter.add(identity.name);
    }
    occupationSpinner.setAdapter(adapter);
  }
  
  /**
   * Request code 99 with Activity.RESULT_OK (-1) puts the returned riskabilityName into the risk
   * label, which validateAndSubmit requires to be non-empty.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    switch (requestCode)
    {
    case 99: 
      if (resultCode == -1) {
        riskView.setText(data.getStringExtra("riskabilityName"));
      }
      break;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
  
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.btn_id_card_invalid_date: 
      DateUtil mDateTimeUtil = new DateUtil();
      // DatePickerDialog takes a zero-based month, hence the minus one; the picker opens on
      // today's date.
      this.datePickerDialog = new TitledDatePickerDialog(this, this.dateSetListener, mDateTimeUtil.getYear(), mDateTimeUtil.getMonth() - 1, mDateTimeUtil.getDay(), "请选择身份证有效期!");
      // The minimum date is midnight today from getTodayMillis, so earlier dates cannot be picked.
      this.datePickerDialog.getDatePicker().setMinDate(getTodayMillis());
      this.datePickerDialog.show();
      break;
    case R.id.tv_changqi: 
      // Tapping the text label flips the checkbox as if the box itself had been tapped.
      this.longTermCheckBox.setChecked(!this.longTermCheckBox.isChecked());
      break;
    case R.id.btn_risk: 
      if (this.chinaPayDetail == null) {
        showAccountInfoError();
      } else {
        ActivityLauncher.openRiskDisclosure(this, this.chinaPayDetail.customerappellation, this.chinaPayDetail.identityno, true);
      }
      break;
    case R.id.btn_title_left: 
      finish();
      break;
    // Validation and submission start only when chinaPayDetail was received; otherwise the same
    // error dialog as in initData is shown.
    case R.id.btn_ensure: 
      if (this.chinaPayDetail == null) {
        showAccountInfoError();
      } else {
        validateAndSubmit();
      }
      break;
    }
  }
}
