/*
 * Starts the app's screens from anywhere in the UI. Each method builds an explicit Intent for a
 * target activity, attaches the extras that screen reads, and hands it to the caller's Activity or
 * Context. Every method is static and keeps no state between calls. The target reads values back
 * by the same string keys used here, so renaming a key means changing both sides. Several methods
 * open the shared detail screen MoreLambDetailActivity_ and choose its content with a flag extra
 * (isFromLamb, isFromSave, isFromToCash or isFromOpen) or with a notice object; some start for a
 * result or log a Umeng analytics event.
 */
package cn.com.garvalio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.garvalio.bean.GetAnnouncementBean.Announcement;
import cn.com.garvalio.bean.QueryChinaPayBean.ChinaPayDetail;
import cn.com.garvalio.bean.QueryNetvalue;
import cn.com.garvalio.home.HomeActivity_;
import cn.com.garvalio.home.MyAssetsActivity_;
import cn.com.garvalio.home.TotalMarketActivity_;
import cn.com.garvalio.login.LoginActivity_;
import cn.com.garvalio.more.MoreActivity_;
import cn.com.garvalio.more.MoreLambDetailActivity_;
import cn.com.garvalio.more.MoreLockActivity_;
import cn.com.garvalio.more.MoreLockPwdActivityStep1_;
import cn.com.garvalio.more.PersonalCenterAddBankCardActivity_;
import cn.com.garvalio.more.PersonalCenterModifyBankCardActivity_;
import cn.com.garvalio.more.PersonalCenterMyBankCardActivity_;
import cn.com.garvalio.more.RecommendedAppActivity_;
import cn.com.garvalio.more.StrategyActivity_;
import cn.com.garvalio.open_account.OpenAccountActivity1_;
import cn.com.garvalio.open_account.OpenAccountActivity2_;
import cn.com.garvalio.open_account.OpenAccountAgreementActivity_;
import cn.com.garvalio.open_account.PersonalCenterRiskActivity_;
import cn.com.garvalio.query.QuerysActivity;
import cn.com.garvalio.save.SaveActivity_;
import cn.com.garvalio.tocash.TocashActivity_;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Has no fields, so each launch depends only on its arguments and the calling activity, and
 * nothing carries over from one call to the next.
 */
public class ActivityLauncher {

    /**
     * Opens the recommended-apps screen with no extras, and the caller stays on the back stack
     * beneath it.
     */
    public static void openRecommendedApp(Activity activity) {
        Intent intent = new Intent(activity, RecommendedAppActivity_.class);
        activity.startActivity(intent);
    }

    /**
     * Opens the shared detail screen in help mode, passing helpsNum, isFromLamb and title through
     * unchanged; openUsageGuide builds these same three extras with fixed values.
     */
    public static void openHelpDetail(Activity activity, int helpsNum, boolean isFromLamb,
            String title) {
        Intent i = new Intent();
        i.setClass(activity, MoreLambDetailActivity_.class);
        i.putExtra("helpsNum", helpsNum);
        i.putExtra("isFromLamb", isFromLamb);
        i.putExtra("title", title);
        activity.startActivity(i);
    }

    /**
     * Moves account opening to its second step, carrying the ChinaPayDetail, sex and mobile
     * values. The mobile value goes under the key moblie, so the receiving screen must read that
     * exact spelling.
     */
    public static void openOpenAccountStep2(Activity activity, ChinaPayDetail chinaPayDetail,
            String sex, String moblie) {
        Intent intent = new Intent();
        intent.setClass(activity, OpenAccountActivity2_.class);
        intent.putExtra("chinaPayDetail", chinaPayDetail);
        intent.putExtra("sex", sex);
        intent.putExtra("moblie", moblie);
        activity.startActivity(intent);
    }

    /**
     * Passes all seven bank-card fields as string extras under keys equal to the parameter names,
     * then starts for a result with request code 98. The caller's onActivityResult compares
     * against 98 to tell this return apart from the 99 used by the risk, lock-login and add-card
     * launches.
     */
    public static void openModifyBankCard(Activity activity, String bankacco, String bankname,
            String identitytype, String identityno, String bankserial, String capitalmode,
            String tradeacco) {
        Intent intent = new Intent();
        intent.setClass(activity, PersonalCenterModifyBankCardActivity_.class);
        intent.putExtra("bankacco", bankacco);
        intent.putExtra("bankname", bankname);
        intent.putExtra("identitytype", identitytype);
        intent.putExtra("identityno", identityno);
        intent.putExtra("bankserial", bankserial);
        intent.putExtra("capitalmode", capitalmode);
        intent.putExtra("tradeacco", tradeacco);
        activity.startActivityForResult(intent, 98);
    }

    /**
     * Opens the risk screen for a result with request code 99, passing the user name, ID card and
     * the isFromOpen flag. openRiskDisclosureAlt, openLoginForLock and openAddBankCard also use
     * 99, so a caller that launches more than one of them cannot tell the returns apart by request
     * code alone.
     */
    public static void openRiskDisclosure(Activity activity, String userName, String idCard,
            boolean isFromOpen) {
        Intent intent = new Intent();
        intent.setClass(activity, PersonalCenterRiskActivity_.class);
        intent.putExtra("userName", userName);
        intent.putExtra("idCard", idCard);
        intent.putExtra("isFromOpen", isFromOpen);
        activity.startActivityForResult(intent, 99);
    }

    /**
     * Hands the net-value list to the cash-out screen as a parcelable list under the key Netvalue.
     * Unlike openCashOutWithType, it sets no skip_type extra.
     */
    public static void openCashOut(Activity activity, ArrayList<QueryNetvalue.Netvalue> netvalues) {
        Intent i = new Intent(activity, TocashActivity_.class);
        i.putParcelableArrayListExtra("Netvalue", netvalues);
        activity.startActivity(i);

    }

    /**
     * Does the same as openCashOut and adds the int skip_type, which is passed through without any
     * range check.
     */
    public static void openCashOutWithType(Activity activity,
            ArrayList<QueryNetvalue.Netvalue> netvalues, int skipType) {
        Intent i = new Intent(activity, TocashActivity_.class);
        i.putParcelableArrayListExtra("Netvalue", netvalues);
        i.putExtra("skip_type", skipType);
        activity.startActivity(i);
    }

    /**
     * Accepts any Context rather than only an Activity, and puts the int under the key extral. No
     * new-task flag is added, so starting from a non-Activity context here can be refused by the
     * platform.
     */
    public static void openTotalMarket(Context context, int extra) {
        Intent main = new Intent(context, TotalMarketActivity_.class);
        main.putExtra("extral", extra);
        context.startActivity(main);
    }

    /**
     * Opens the shared detail screen in notice mode. Only the Announcement is attached, under
     * notice, and none of the flag extras used by the other detail launches is set, so the
     * announcement object alone marks this case.
     */
    public static void openAnnouncement(Announcement an, Activity activity) {
        Intent detail = new Intent(activity, MoreLambDetailActivity_.class);
        detail.putExtra("notice", an);
        activity.startActivity(detail);

    }

    public static void openMore(Activity activity) {
        Intent intent = new Intent(activity, MoreActivity_.class);
        activity.startActivity(intent);
    }

    /**
     * Builds exactly the same intent and request code 99 as openRiskDisclosure, so callers get
     * identical behaviour from either method.
     */
    public static void openRiskDisclosureAlt(Activity activity, String userName, String idCard,
            boolean isFromOpen) {
        Intent intent = new Intent();
        intent.setClass(activity, PersonalCenterRiskActivity_.class);
        intent.putExtra("userName", userName);
        intent.putExtra("idCard", idCard);
        intent.putExtra("isFromOpen", isFromOpen);
        activity.startActivityForResult(intent, 99);
    }

    /**
     * Mirrors openCashOut for SaveActivity_ and uses the same Netvalue key, so a list prepared for
     * one screen can be passed to the other unchanged.
     */
    public static void openSave(Activity activity, ArrayList<QueryNetvalue.Netvalue> netvalues) {
        Intent i = new Intent(activity, SaveActivity_.class);
        i.putParcelableArrayListExtra("Netvalue", netvalues);
        activity.startActivity(i);

    }

    /**
     * Adds skip_type on top of openSave, using the same key as openCashOutWithType.
     */
    public static void openSaveWithType(Activity activity,
            ArrayList<QueryNetvalue.Netvalue> netvalues, int skipType) {
        Intent i = new Intent(activity, SaveActivity_.class);
        i.putParcelableArrayListExtra("Netvalue", netvalues);
        i.putExtra("skip_type", skipType);
        activity.startActivity(i);
    }

    /**
     * Always sets skip_deal_record to true and stores the tag under QuerysActivityTag. Like
     * openTotalMarket, it starts from a plain Context with no new-task flag.
     */
    public static void openQueryRecords(Context context, int tag) {
        Intent intent = new Intent();
        intent.setClass(context, QuerysActivity.class);
        intent.putExtra("skip_deal_record", true);
        intent.putExtra("QuerysActivityTag", tag);
        context.startActivity(intent);
    }

    /**
     * Starts the strategy screen and then records the enter_more event. openUsageHelp and
     * openAutoPurchaseGuide send the same event name before starting, so all three launches count
     * under one analytics event.
     */
    public static void openStrategy(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, StrategyActivity_.class);
        activity.startActivity(intent);
        MobclickAgent.onEvent(activity, "enter_more");
    }

    /**
     * Opens help mode with helpsNum 5, isFromLamb true and a fixed title, and logs enter_more
     * first. openUsageGuide sends the same title with helpsNum 21 and logs no event, so the detail
     * screen receives a different helpsNum from each.
     */
    public static void openUsageHelp(Activity activity) {
        Intent i = new Intent();
        i.setClass(activity, MoreLambDetailActivity_.class);
        i.putExtra("helpsNum", 5);
        i.putExtra("isFromLamb", true);
        i.putExtra("title", "使用帮助");
        MobclickAgent.onEvent(activity, "enter_more");
        activity.startActivity(i);
    }

    /**
     * Opens the lock screen and leaves the caller running beneath it; openLockAndFinish opens the
     * same screen but also closes the caller.
     */
    public static void openMoreLock(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MoreLockActivity_.class);
        activity.startActivity(intent);
    }

    /**
     * Marks the login as coming from the lock screen with isFromMoreLock and starts it for a
     * result with code 99. openLogin starts the same screen without the flag and without asking
     * for a result.
     */
    public static void openLoginForLock(Activity activity) {
        Intent i = new Intent();
        i.putExtra("isFromMoreLock", true);
        i.setClass(activity, LoginActivity_.class);
        activity.startActivityForResult(i, 99);
    }

    public static void openLogin(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity_.class);
        activity.startActivity(intent);
    }

    /**
     * Starts the first lock-password step with isFromLoginPwd set to true; openLockPwdStep1
     * reaches the same screen without that flag.
     */
    public static void openLockPwdFromLogin(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("isFromLoginPwd", true);
        intent.setClass(activity, MoreLockPwdActivityStep1_.class);
        activity.startActivity(intent);
    }

    public static void openLockPwdStep1(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MoreLockPwdActivityStep1_.class);
        activity.startActivity(intent);
    }

    /**
     * finish is called after startActivity, so the caller leaves the back stack once the lock
     * screen is started, and pressing back from the lock screen skips it.
     */
    public static void openLockAndFinish(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MoreLockActivity_.class);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void openMyAssets(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MyAssetsActivity_.class);
        activity.startActivity(intent);
    }

    /**
     * Sends the enter_more event first. It then opens the detail screen in save mode with a fixed
     * title, a heading for the agreement, and the full agreement text under context.
     */
    public static void openAutoPurchaseGuide(Activity activity) {
        MobclickAgent.onEvent(activity, "enter_more");
        Intent i = new Intent();
        i.setClass(activity, MoreLambDetailActivity_.class);
        i.putExtra("isFromSave", true);
        i.putExtra("title", "自动申购必读");
        i.putExtra("nextTitle", "示例投资服务集团基金网上交易直销定期投资申购协议");
        // The agreement body is one expression that concatenates literal pieces separated by
        // newline characters, so changing the text means editing this string. The later agreement
        // launches read their text from asset files instead.
        i
                .putExtra(
                        "context",
                        "第一章 总则\n"
                                + "第一条 示例投资服务集团（以下简称“本公司”）为规范通过本公司网上交易方式进行的由本公司募集并管理的开放式基金（以下简称“基金”）定期投资行为，特订立《示例投资服务集团网上交易基金定期投资业务规则》（以下简称“本规则”）。在网上交易过程中涉及的投资者、指定银行、本公司及其他有关机构皆应遵守本规则。"
                                + "\n"
                                + "第二条 本规则依据《中华人民共和国证券投资基金法》、《证券投资基金运作管理办法》、《证券投资基金销售管理办法》及其他相关法律、法规，以及《示例投资服务集团基金网上交易业务规则》（以下简称“网上直销业务规则”）的规章要求制定。"
                                + "\n"
                                + "第三条 本规则中未提及或未明确规定的相关事宜应参照本公司《网上直销业务规则》和相关公告。"
                                + "\n"
                                + "第二章 释义"
                                + "\n"
                                + "第四条 网上交易基金定期投资业务（以下简称“定投业务”）包含以下四类业务："
                                + "\n"
                                + "（1） 定期定额申购业务：投资者通过本公司网上交易系统提交申请，约定扣款时间、扣款金额、投资基金名称，委托本公司完成扣款及基金申购申请的一种基金投资方式。"
                                + "\n"
                                + "（2） 定期不定额申购业务：投资者通过本公司网上交易系统提交申请，约定扣款时间、投资基金名称，用指定的计算方法计算出投资金额、委托本公司完成扣款及基金申购申请的一种基金投资方式。"
                                + "\n" + "（3）定期定额转换业务：投资者通过本公司网上直销提交申请，约定转换日期、转入基金名称、转入基金份额，委托本公司完成基金转换的一种基金投资方式。" + "\n"
                                + "（4）定期不定额转换业务：投资者通过本公司网上直销系统提交申请，约定转换时间、投资基金名称，用指定的计算方法计算出转换金额、委托本公司完成基金转换的一种基金投资方式。" + "\n"
                                + "第三章 签定协议" + "\n" + "第五条 投资者新增定投计划前，须签订本协议所列条款。" + "\n" + "第四章 设置定投计划" + "\n"
                                + "第六条 投资者通过本公司交易设置定投计划，该计划须包括但不限于以下事项：设置指定投资日、投资基金、每期投资金额、级差等。" + "\n"
                                + "第七条 投资者开户当天可以设置定投计划，定投计划于设定后次日生效。如开户确认失败，则开户时设置的定投计划也同时终止。" + "\n"
                                + "第八条 一个投资者可以同时申请开立多个定投计划。同个扣款日有多个定投投资计划的定投顺序由系统按随机原则处理。" + "\n"
                                + "第九条 定投业务的投资限制：无特殊规定，参照基金网上交易业务指南和相关基金的《基金合同》及《招募说明书》。有特殊规则的均按照《关于调低旗下开放式基金定期定额投资申购金额下限的公告》中对最低投资限额执行，投资者每次设定的投资额必须大于或等于最低投资限额。"
                                + "\n"
                                + "第五章 定投计划变更\n第十条 定投计划的可变更事项包括："
                                + "\n"
                                + "（1）变更指定投资日。"
                                + "\n"
                                + "（2）变更指定投资金额或份额。"
                                + "\n"
                                + "第十一条定投计划的变更生效：投资者变更定投计划一般可在次日生效。其中变更指定投资日时，若进行变更的操作日既在原计划指定投资日之前，又在新计划指定投资日（变更后的指定投资日）之前，则本期即可按新计划的指定投资日执行；否则从下期起按新计划的指定投资日执行，本期仍按原计划指定投资日执行。"
                                + "\n" + "第六章 定投业务退出计划\u00a0"
                                + "\n"
                                + "第十二条定期定额计划，计划终止后立即生效。如当前工作日为定期定额扣款日，则不能终止该计划。"
                                + "\n"
                                + "第十三条 当投资者账户余额不足、账户状态不正常或网络故障、系统故障不可抗力导致计划实际投资日无法定投成功的情况下，该笔定投交易申请将不予顺延至执行，本次定投申请失效。本期定投失败不影响下期定投计划的执行，如连续三次定投不成功，系统将自动终止该定投计划。"
                                + "\n" + "第七章 注意事项" + "\n" + "第十四条 投资者通过本公司办理交易账户撤销、基金账户销户等业务申请时，须先终止定投计划。" + "\n"
                                + "第十五条 投资者设置定投计划后，若计划指定投资日为非工作日时，则实际投资日将顺延至下一个工作日。如果计划指定投资日为月末，且恰为非工作日，则实际投资日将顺延至下月第一个工作日（包括跨年度）。"
                                + "\n"
                                + "第十六条 如果扣款银行卡发生挂失、损坏更换、销卡等异常情况，在网上交易定投申购的实际扣款日将有可能扣款失败。投资者在扣款银行卡发生上述异常情况时，须尽快终止网上交易定投申购计划，并进行扣款银行卡的变更手续，在扣款银行卡变更完成后，投资者可以使用新的扣款银行卡重新绑定以及重新办理网上交易定投申购计划。投资者未及时采取上述必要措施所产生的一切后果，由该投资者自行承担。"
                                + "\n"
                                + "第十七条 在实际投资日，系统按投资者预先设置的状态对有效的定投计划自动发起定投申请，投资者不能对该交易申请进行撤单。" + "\n"
                                + "第七章 附则\u00a0" + "\n" + "第十八条 本规则为网上交易业务规则之补充，与网上交易业务规则具有同等效力。" + "\n"
                                + "第十九条 本公司有权根据实际情况的变更对本规则做出及时的修订。" + "\n" + "第二十条 本规则的解释权归本公司所有。" + "\n" + "\n"
                                + "基金网上交易直销定期定额申购业务风险须知" + "\n" + "本人已仔细阅读，并同意遵守如下规定：" + "\n"
                                + "1、委托人必须是指定扣款账户所有人，指定扣款账户可以支付委托人指定业务的款项。我公司仅根据委托人的交易申请向有关银行发出委托收付款指令，但并不保证委托收付款一定成功。委托人有义务及时查询交易申请的成交情况，因委托人未及时查询而造成的不利后果，由委托人自行承担。" +
                        "\n" +
                        "2、本公司将根据委托人的交易申请办理指定扣款账户收付款业务，如委托人通过基金网上交易直销方式提交交易申请，应详细阅读并遵从《示例投资服务集团基金网上交易直销定期定额申购协议》及网上交易委托代扣协议等文件的规定，并妥善保管其账户信息和密码，本公司仅对委托人的交易申请作表面真实性审查，任何根据使用委托人账户信息和密码提交的交易申请而进行的收付款，其后果将由委托人承担。"
                        +
                        "\n" +
                        "3、指定扣款账户因存款余额不足等任何原因造成无法转账收付的，委托人的交易申请相应失败，其后果将由委托人自行承担。"
                        +
                        "\n" +
                        "4、如委托人终止或变更使用指定扣款账号的，应当立即向本公司办理定期定额计划的终止或变更手续。在本协议终止或变更完成之前依据本协议进行的委托收付款均对委托人具有法律约束力。"
                        + "\n" +
                        "5、委托人需妥善保护指定扣款账号的安全，本公司仅根据本协议通过该账户办理委托收付款业务，任何第三方利用该账户进行盗用、转移资金或任何非法活动，或该账户发生诉讼、冻结或任何纠纷均由委托人负责而与本公司无关。"
                        +
                        "\n" +
                        "6、委托人对转账款项金额有疑问时，须向本公司查询，除非本公司存在操作明显错误或重大过失，否则委托人不应对委托收付的效力提出质疑。"
                        + "\n" +
                        "7、鉴于本协议是基于本公司与相关银行的合作关系，因此一旦相关的合作关系终止，本协议将自动终止。"
                        + "\n" +
                        "8、本协议的生效并不以本公司和委托人本人签署作为必要条件，委托人一旦开通该项业务即视为已认真阅读本协议内容并充分知晓和理解，且同意、接受并遵照执行各约定事项。"
                        + "\n" +
                        "9、与本协议有关的任何争议均应友好协商解决，协商不成则缔约方确认同意提交深圳市仲裁委员会以仲裁形式解决。\n"
                        + "\n" + "示例投资服务集团\n" + "\n" + "2010年12月21日");
        // The whole text travels inside the Intent extras, so its size counts against the platform
        // limit on data passed when the activity is started.
        activity.startActivity(i);
    }

    /**
     * Opens the detail screen in to-cash mode and fills context with the text of the asset
     * agreement.txt.
     */
    public static void openToCashAgreement(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MoreLambDetailActivity_.class);
        intent.putExtra("isFromToCash", true);
        intent.putExtra("title", "协议");
        intent.putExtra("nextTitle", "示例投资网上直销货币基金T+0赎回业务协议");
        String context;
        try {
            // Reads the asset into a single buffer sized by available() and decodes the bytes as
            // GB2312. The asset file must be stored in that encoding, or the screen shows the
            // wrong characters.
            InputStream is = activity.getAssets().open("agreement.txt");
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();
            context = new String(buffer, "GB2312");
        }
        catch (IOException e) {
            // An IOException, for example from a missing asset, is rethrown unchecked, so no
            // screen starts and the exception reaches the caller.
            throw new RuntimeException(e);
        }
        intent.putExtra("context", context);
        activity.startActivity(intent);
    }

    /**
     * Follows the same steps as openToCashAgreement, reading rule.txt with a different title and
     * nextTitle; both methods set isFromToCash.
     */
    public static void openBusinessRules(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MoreLambDetailActivity_.class);
        intent.putExtra("isFromToCash", true);
        intent.putExtra("title", "业务规则");
        intent.putExtra("nextTitle", "示例投资网上直销货币基金T+0赎回业务规则");
        String context;
        try {
            InputStream is = activity.getAssets().open("rule.txt");
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();
            context = new String(buffer, "GB2312");
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
        intent.putExtra("context", context);
        activity.startActivity(intent);
    }

    /**
     * Account-opening variant: it sets isFromOpen and reads opentip1.txt.
     * openDirectSaleTransferRules and openInvestorRights differ from it only in the asset name and
     * nextTitle.
     */
    public static void openElectronicTradeAgreement(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MoreLambDetailActivity_.class);
        intent.putExtra("isFromOpen", true);
        intent.putExtra("title", "协议详情");
        intent.putExtra("nextTitle", "示例投资电子交易协议");
        String context;
        try {
            InputStream is = activity.getAssets().open("opentip1.txt");
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();
            context = new String(buffer, "GB2312");
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
        intent.putExtra("context", context);
        activity.startActivity(intent);
    }

    /**
     * Reads opentip2.txt with the same GB2312 decoding and unchecked rethrow as the other
     * asset-based launches.
     */
    public static void openDirectSaleTransferRules(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MoreLambDetailActivity_.class);
        intent.putExtra("isFromOpen", true);
        intent.putExtra("title", "协议详情");
        intent.putExtra("nextTitle", "示例投资网上直销转账汇款业务规则");
        String context;
        try {
            InputStream is = activity.getAssets().open("opentip2.txt");
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();
            context = new String(buffer, "GB2312");
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
        intent.putExtra("context", context);
        activity.startActivity(intent);
    }

    /**
     * Reads opentip3.txt; as with the other asset launches, a missing or unreadable file throws
     * before any screen opens.
     */
    public static void openInvestorRights(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MoreLambDetailActivity_.class);
        intent.putExtra("isFromOpen", true);
        intent.putExtra("title", "协议详情");
        intent.putExtra("nextTitle", "证券投资基金投资人权益须知");
        String context;
        try {
            InputStream is = activity.getAssets().open("opentip3.txt");
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();
            context = new String(buffer, "GB2312");
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
        intent.putExtra("context", context);
        activity.startActivity(intent);
    }

    /**
     * Starts the home screen without any clearing flags, so screens already open stay beneath it.
     */
    public static void openHome(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, HomeActivity_.class);
        activity.startActivity(intent);
    }

    /**
     * Delegates to the intent builder on OpenAccountActivity1_ and its startOpenAccount call, so
     * any extras or flags for step one are set there rather than here.
     */
    public static void openOpenAccountStep1(Activity activity) {
        OpenAccountActivity1_.intent(activity).startOpenAccount();
    }

    /**
     * Uses the builder's start() on PersonalCenterMyBankCardActivity_ instead of a hand-built
     * Intent, and asks for no result.
     */
    public static void openMyBankCards(Activity activity) {
        PersonalCenterMyBankCardActivity_.intent(activity).start();
    }

    /**
     * Starts the add-card screen for a result with request code 99, the same code used by the risk
     * and lock-login launches.
     */
    public static void openAddBankCard(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, PersonalCenterAddBankCardActivity_.class);
        activity.startActivityForResult(intent, 99);
    }

    public static void openAccountAgreement(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, OpenAccountAgreementActivity_.class);
        activity.startActivity(intent);
    }

    /**
     * Opens help mode with helpsNum 21, isFromLamb true and the same title as openUsageHelp, but
     * logs no analytics event.
     */
    public static void openUsageGuide(Activity activity) {
        Intent i = new Intent();
        i.setClass(activity, MoreLambDetailActivity_.class);
        i.putExtra("helpsNum", 21);
        i.putExtra("isFromLamb", true);
        i.putExtra("title", "使用帮助");
        activity.startActivity(i);
    }
}
