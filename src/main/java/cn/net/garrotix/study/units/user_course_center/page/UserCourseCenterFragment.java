/*
 * Page of the course center tab; all behaviour is inherited from BaseUnitFragment.
 */
package cn.net.garrotix.study.units.user_course_center.page;

import cn.net.garrotix.study.pdu.utils.BaseUnitFragment;

public class UserCourseCenterFragment extends BaseUnitFragment {
}
