package unnamed;

public class FragmentHidden {
}
