/*
 * Shows terms of service text, fetched through TosViewModel, in a WebView. onCreate binds the
 * layout, injects the view model and preferences through the Tos component, then calls loadTos.
 * Each load makes rootLayout visible, observes the returned LiveData and hides rootLayout again on
 * every result. A failure offers a retry that runs loadTos once more.
 */
package ir.zaldador.detal.tos;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.TosBinding;
import ir.zaldador.detal.di.component.TosComponentImpl;
import ir.zaldador.detal.di.TosModule;
import ir.zaldador.detal.service.model.Tos;
import ir.zaldador.detal.util.BaseActivity;

import javax.inject.Inject;

public class TosActivity extends BaseActivity {

    TosBinding binding;

    @Inject
    TosViewModel viewModel;

    @Inject
    SharedPreferences.Editor editor;

    @Inject
    SharedPreferences preferences;

    private void loadTos() {

        binding.rootLayout.setVisibility(View.VISIBLE);

        viewModel.getTos().observe(this, result -> {

            binding.rootLayout.setVisibility(View.GONE);

            // There are three outcomes. Data with status true is rendered. Data with status false,
            // or no data with a throwable, shows a retry dialog. No data and no throwable leaves
            // the page blank.
            if (result.getData() != null) {
                if (result.isStatus()) {

                    binding.webView.getSettings().setJavaScriptEnabled(true);
                    binding.webView.getSettings().setJavaScriptEnabled(true);
                    // Newlines become <BR> because HTML rendering ignores plain line breaks. For
                    // example, "a\nb" shows as two lines. The text is loaded as UTF-8 HTML with an
                    // empty base URL.
                    binding.webView.loadDataWithBaseURL("", ((Tos) result.getData()).getData().replace("\n","<BR>"), "text/html", "UTF-8","");

                } else {
                    showConfirmDialog(binding.getRoot(),getString(R.string.error_in_operation),-2,getString(R.string.retry),view -> loadTos());

                }
            } else {
                if (result.getThrowable() != null) {
                    showConfirmDialog(binding.getRoot(),getString(R.string.error_in_operation),-2,getString(R.string.retry),view -> loadTos());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tos);
        binding.setTosActivity(this);

        FirebaseAnalytics.getInstance(this);

        // Injection has to finish before loadTos on the next step, because loadTos reads
        // viewModel.
        TosComponentImpl.builder()
                .tosModule(new TosModule(this))
                .appComponent(DetalApplication.from(this).getAppComponent())
                .build().inject(this);

        loadTos();
    }
    
    /**
     * Public so it can be reached through the activity instance handed to the binding in onCreate.
     */
    public void close() {
        finish();
    }
}
