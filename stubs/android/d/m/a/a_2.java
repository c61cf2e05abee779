// Stand-in for the sliding root menu library's id holder (obfuscated d.m.a.a).
package d.m.a;

import com.pencilsketch.sketchs.photoeditor.R;

public class a_2 {
    public static final int srn_root_layout = R.id.srn_root_layout;
}
