package unnamed;

public interface UiState {
}
