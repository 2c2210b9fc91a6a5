/*
 * Shows a form for a comment title, comment text and two star ratings on one item, and sends them
 * to the server. onCreate inflates the layout, injects the view model and preferences through the
 * add-comment component, then reads the item id, store and food names and the "commented before"
 * flag from the launching intent. submitComment requires a title, reads the saved token, shows a
 * busy layout and observes the LiveData the view model returns. Success shows a dialog whose
 * button closes the screen, a server refusal shows its message, and a thrown error offers a retry
 * that runs submitComment again.
 */
package ir.zaldador.detal.addComment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.AddCommentBinding;
import ir.zaldador.detal.di.component.AddCommentComponentImpl;
import ir.zaldador.detal.di.AddCommentModule;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.util.BaseActivity;
import ir.zaldador.detal.util.DialogHelper;

import javax.inject.Inject;

public class AddCommentActivity extends BaseActivity {

    @Inject
    AddCommentViewModel viewModel;

    @Inject
    SharedPreferences.Editor editor;
    @Inject
    SharedPreferences preferences;
    AddCommentBinding binding;
    long itemId;
    String foodName;
    String storeName;
    /**
     * Stays false when the intent carries no extras, which keeps the "commented before" notice
     * hidden.
     */
    boolean isCommentBefore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_comment);
        FirebaseAnalytics.getInstance(this);
        binding.setActivity(this);
        AddCommentComponentImpl.builder()
                .addCommentModule(new AddCommentModule(this))
                .appComponent(DetalApplication.from(this).getAppComponent())
                .build()
                .inject(this);

        // Without extras, itemId stays 0 and the store and food names stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            itemId = extras.getLong("ITEMID");
            storeName = extras.getString("STORE_NAME");
            foodName = extras.getString("FOOD_NAME");
            isCommentBefore = extras.getBoolean("IS_COMMENT_BEFORE");
        }

        binding.foodNameText.setText(foodName);
        binding.titleText.setText(storeName);
        binding.commentedBeforeText.setVisibility(isCommentBefore ? View.VISIBLE : View.GONE);

    }

    public void close() {
        finish();
    }

    public void submitComment() {
        if (binding.commentTitleInput.getText().toString().isEmpty()) {
            binding.commentTitleInput.setError(getString(R.string.enter_comment_title));
        } else {
            // An empty string is the fallback when no token has been saved, and it is sent as is.
            String token = preferences.getString("TOKEN", "");
            // ratingLayout serves as the busy indicator: it is shown before the request and hidden
            // as soon as a result reaches the observer.
            binding.ratingLayout.setVisibility(View.VISIBLE);
            viewModel.sendComment(token,
                    itemId,
                    binding.commentTitleInput.getText().toString(),
                    binding.commentInput.getText().toString(),
                    binding.eRatingBar.getRating(),
                    binding.ratingBar.getRating()).observe(this, result -> {
                binding.ratingLayout.setVisibility(View.GONE);
                // Data present means the server answered, and isStatus then picks success or
                // refusal; both branches cast the data to DetalMessage.
                if (result.getData() != null) {
                    if (result.isStatus())
                        new DialogHelper(this).showSingleButtonDialog(getString(R.string.attention),
                                ((DetalMessage) result.getData()).getMsg(),
                                getString(R.string.bashe),
                                view -> {
                                    finish();
                                });
                    else
                        showAlert(binding.getRoot(), ((DetalMessage) result.getData()).getMsg(), -1);
                } else if (result.getThrowable() != null) {
                    //show retry alert
                    showConfirmDialog(binding.getRoot(), getString(R.string.error_in_operation), -2, getString(R.string.retry),
                            view -> submitComment());
                }
            });
        }
    }
}
