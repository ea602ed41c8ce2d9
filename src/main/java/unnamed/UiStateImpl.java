package unnamed;

final class UiStateImpl implements UiState {
}
