/*
 * Page of the news tab; all behaviour is inherited from BaseUnitFragment.
 */
package cn.net.garrotix.study.units.user_news.page;

import cn.net.garrotix.study.pdu.utils.BaseUnitFragment;

public class UserNewsFragment extends BaseUnitFragment {
}
