/*
 * Lists a user's bank trade accounts. Each row shows bank name, last four digits, bank icon,
 * capital mode and a payment status, plus edit and delete actions. Clicks on those actions go
 * through EditClickListener and DeleteClickListener to the listeners registered here, which are
 * read at click time. The status text and the edit action's visibility are chosen from the
 * account's mobilPay code.
 */
package cn.com.garvalio.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.garvalio.R;
import cn.com.garvalio.bean.MyBankBean;
import cn.com.garvalio.util.CommonUtils;

import java.util.ArrayList;

public class TradeAccountAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<MyBankBean.TradeAccount> accounts;
	private Context context;
	/**
	 * Package-private so the click listener classes can read it at click time.
	 */
	OnEditListener editListener;
	OnDeleteListener deleteListener;

	public TradeAccountAdapter(Context context, ArrayList<MyBankBean.TradeAccount> accounts) {
		this.accounts = accounts;
		this.context = context;
		this.inflater = LayoutInflater.from(context);

	}

	public void setEditListener(OnEditListener editListener) {
		this.editListener = editListener;
	}

	public void setDeleteListener(OnDeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	@Override
	public int getCount() {
		return accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyBankBean.TradeAccount account = accounts.get(position);
		TradeAccountViewHolder holder;
		if (convertView == null) {
			holder = new TradeAccountViewHolder(this);
			convertView = inflater.inflate(R.layout.item_personal_center_my_bank_card, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_personal_center_my_bank_card_name);
			holder.tailText = (TextView) convertView.findViewById(R.id.tv_personal_center_my_bank_card_number);
			holder.typeText = (TextView) convertView.findViewById(R.id.tv_item_personal_center_my_bank_connect_method);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_item_personal_center_my_bank_deduction_method);
			holder.editText = (TextView) convertView.findViewById(R.id.tv_item_personal_center_my_bank_open);
			holder.deleteText = (TextView) convertView.findViewById(R.id.tv_item_personal_center_my_bank_cancel);
			holder.bankLogo = (ImageView) convertView.findViewById(R.id.iv_personal_center_my_bank_card_icon);
			convertView.setTag(holder);
		} else {
			holder = (TradeAccountViewHolder) convertView.getTag();
		}

		if (account != null) {
			// Fresh listeners on each bind, so a recycled row reports its current position.
			holder.deleteText.setOnClickListener(new DeleteClickListener(this, position));
			holder.editText.setOnClickListener(new EditClickListener(this, position));
			holder.nameText.setText(account.bankname);
			// A null or empty account number becomes an empty string before the tail is built.
			String bankName = TextUtils.isEmpty(account.bankacco) ? "" : account.bankacco;
			// Numbers longer than four characters keep only the last four, e.g. 12345678 gives
			// tail 5678; shorter ones are shown whole, and an empty one gives just the prefix.
			String bankTail = bankName.length() <= 4 ? "尾号" + bankName : "尾号"
					+ account.bankacco.substring((account.bankacco.length() - 4), account.bankacco.length());
			holder.tailText.setText(bankTail);
			CommonUtils.setBankIcon(account.bankserial, holder.bankLogo);
			holder.typeText.setText(account.capitalmode);
			// setFlags replaces every paint flag with underline, so anti-aliasing must be switched
			// back on afterwards.
			holder.editText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			holder.editText.getPaint().setAntiAlias(true);
			// mobilPay must be a decimal integer string; anything else makes parseInt throw
			// NumberFormatException. Codes 2 and 4 show the edit action and codes 0, 1, 3, 5 and 6
			// hide it. Code 0 shows a server-error status, 1 shows supported, and 2 to 6 show
			// unsupported.
			switch (Integer.parseInt(account.mobilPay)) {
			case 0:
				holder.editText.setVisibility(View.GONE);
				holder.statusText.setText("服务器返回错误");
				break;
			case 1:
				holder.editText.setVisibility(View.GONE);
				holder.statusText.setText("支持");
				break;
			case 2:
				holder.editText.setVisibility(View.VISIBLE);
				holder.statusText.setText("不支持");
				break;
			case 3:
				holder.editText.setVisibility(View.GONE);
				holder.statusText.setText("不支持");
				break;
			case 4:
				holder.editText.setVisibility(View.VISIBLE);
				holder.statusText.setText("不支持");
				break;
			case 5:
				holder.editText.setVisibility(View.GONE);
				holder.statusText.setText("不支持");
				break;
			case 6:
				holder.editText.setVisibility(View.GONE);
				holder.statusText.setText("不支持");
				break;
			// Codes outside 0 to 6 leave the edit visibility and status text as the recycled row
			// had them.
			default:
				break;
			}
		}
		return convertView;
	}

}
