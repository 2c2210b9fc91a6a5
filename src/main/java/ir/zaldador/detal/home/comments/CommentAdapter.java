/*
 * Feeds comment rows to a RecyclerView. updateComments either replaces or extends the list,
 * depending on the page, and records a display mode. Each bound row shows the comment's title,
 * rating, author, date and text. In mode 1 the title is prefixed with the item name.
 */
package ir.zaldador.detal.home.comments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.RatingBaseBinding;
import ir.zaldador.detal.service.model.Comment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * Page 1 stores the caller's list by reference, so later pages append into that same list
     * object.
     */
    List<Comment> comments = new ArrayList<>();

    /**
     * Set by updateComments and read by every holder at bind time, so a mode change relabels all
     * rows on the next rebind.
     */
    int displayMode;

    @Inject
    public CommentAdapter(CommentsViewModel viewModel, Animation animation) {
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        holder.bind(comments.get(position),position);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when a null list was stored by a page-1 update.
        return comments == null ? 0 : comments.size();
    }


    /**
     * Page 1 replaces the rows and any other page appends. For example, 10 comments on page 1 and
     * then 10 on page 2 gives 20 rows. notifyDataSetChanged rebinds every row because no diff is
     * computed.
     */
    public void updateComments(List<Comment> newComments, int displayMode, int page) {
        this.displayMode = displayMode;
        if (page == 1) {
            this.comments = newComments;
        } else {
            this.comments.addAll(newComments);
        }
        notifyDataSetChanged();
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RatingBaseBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_comment, parent,
                        false);
        return new CommentViewHolder(binding);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        RatingBaseBinding binding;


        public CommentViewHolder(RatingBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }


        public void bind(Comment itemComment, int position) {
            // In mode 1 the item name goes in parentheses before the title, so item "Soup" with
            // title "Good" shows "(Soup) Good".
            binding.countText.setText(displayMode == 1 ? "("+itemComment.getItemName()+") "+itemComment.getTitle() : itemComment.getTitle());
            binding.ratingBar.setProgress(itemComment.getRate());
            binding.nameText.setText("توسط " + itemComment.getUserName());
            binding.dateText.setText(itemComment.getDate());
            binding.commentText.setText(itemComment.getText());
            // The date view is hidden only for an empty string, so getDate must return non-null.
            binding.dateText.setVisibility(itemComment.getDate().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

}
