/*
 * Assigns CommentsFragment's two injected fields directly, which works because those fields are
 * package-private.
 */
package ir.zaldador.detal.home.comments;

public final class CommentsFragmentMembersInjector {

  public static void injectViewModel(CommentsFragment instance, CommentsViewModel viewModel){
    instance.viewModel = viewModel;
  }

  public static void injectAdapter(CommentsFragment instance, CommentAdapter adapter){
    instance.adapter = adapter;
  }
}
