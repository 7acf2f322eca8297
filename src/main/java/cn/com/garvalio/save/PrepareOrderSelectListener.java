/*
 * Spinner listener for SaveActivity's bank-account choice: it records the index, takes the
 * matching order, adjusts the amount hint in lump-sum mode, stores the chosen account string and
 * sets the bank icon.
 */
package cn.com.garvalio.save;

import android.view.View;
import android.widget.AdapterView;

import cn.com.garvalio.bean.QueryPrepareOrderBean;
import cn.com.garvalio.util.CommonUtils;

class PrepareOrderSelectListener implements AdapterView.OnItemSelectedListener {
	final SaveActivity page;
	PrepareOrderSelectListener(SaveActivity page) {
		this.page = page;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View adapter, int position, long id) {
		page.selectedBankIndex = position;
		if (page.lumpSumMode) {
			// The same position indexes both currentOrders() and the spinner, so the two lists
			// must stay in the same order.
			page.prepareOrder = (QueryPrepareOrderBean.PrepareOrder) page.currentOrders().get(position);
			// Capital mode "P" gets the 100-yuan minimum hint; any other mode, null included, gets
			// the plain prompt.
			if("P".equals(page.prepareOrder.capicalmode)){
				page.sumInput.setHint("100元起存");
			}else{
				page.sumInput.setHint("请输入金额");
			}
		} else {
			page.prepareOrder = (QueryPrepareOrderBean.PrepareOrder) page.currentOrders().get(position);
		}

		page.customerAccount = (String) parent.getItemAtPosition(position);// 拿到选择的value
		CommonUtils.setBankIcon(page.prepareOrder.bankserial, page.arrowIcon);
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
