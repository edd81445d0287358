package fragmentviewmodel;

public final class BookmarkedJobsViewModel_HiltModules_KeyModule_ProvideFactory {
  /**
   * The ViewModel's class name, the key of its provider in the ViewModel map.
   */
  public static String provide() {
    return "net.evtaria.bakelid.viewmodel.fragment.BookmarkedJobsViewModel";
  }
}
