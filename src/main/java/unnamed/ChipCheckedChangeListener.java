/*
 * Responds to a chip's checked change by reading and updating state on its ChipGroup through the
 * group's static a, b and c accessors, and does nothing while ChipGroup.a(group) is true.
 */
package unnamed;

import android.support.design.chip.ChipGroup;
import android.widget.CompoundButton;

public final class ChipCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
	public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
	{
		if (!ChipGroup.a(group))
		{
			int i = compoundbutton.getId();
			// When the chip is checked, ChipGroup.a(group, id) is first called with the id held by
			// b, if that id is not -1, differs from this chip's id, and c is true; b is then set
			// to this chip's id. Unchecking the chip whose id b holds resets b to -1.
			if (flag)
			{
				if (ChipGroup.b(group) != -1 && ChipGroup.b(group) != i && ChipGroup.c(group))
					ChipGroup.a(group, ChipGroup.b(group));
				ChipGroup.b(group, i);
			} else
			if (ChipGroup.b(group) == i)
			{
				ChipGroup.b(group, -1);
				return;
			}
		}
	}

	final ChipGroup group;

	private ChipCheckedChangeListener(ChipGroup chipgroup)
	{
		group = chipgroup;
	}

	public ChipCheckedChangeListener(ChipGroup chipgroup, byte b)
	{
		this(chipgroup);
	}
}
