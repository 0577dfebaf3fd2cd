/*
 * Page of the shop product tab; all behaviour is inherited from BaseUnitFragment.
 */
package cn.net.garrotix.study.units.shop_productlist.page;

import cn.net.garrotix.study.pdu.utils.BaseUnitFragment;

public class ShopProductFragment extends BaseUnitFragment {
}
