/*
 * Page of the user center tab; all behaviour is inherited from BaseUnitFragment.
 */
package cn.net.garrotix.study.units.user_center.page;

import cn.net.garrotix.study.pdu.utils.BaseUnitFragment;

public class UserCenterFragment extends BaseUnitFragment {
}
