/*
 * Wraps every ApiService call in a LiveData holder: each public method makes a fresh
 * MutableLiveData, enqueues the matching Retrofit call and returns the still empty holder at once,
 * and the callback later posts one outcome into it. Outcomes are mostly Result objects built from
 * a payload, a Throwable and a success flag: the typed body with true on success, a DetalMessage
 * parsed from the error body with false on an HTTP error, null with false when reading or parsing
 * that body fails, and the Throwable with false on a transport failure. requestSignIn posts a
 * DetalMessage or null instead. Most methods resend the identical request on a socket timeout, and
 * getCategories, getSubCategories, getStores and getStoreDetails also do so on HTTP 504. The
 * injected ApiService is the only shared state.
 */
package ir.zaldador.detal.data.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import ir.zaldador.detal.data.api.ApiService;
import ir.zaldador.detal.service.model.Address;
import ir.zaldador.detal.service.model.Categories;
import ir.zaldador.detal.service.model.CompleteOrder;
import ir.zaldador.detal.service.model.Copon;
import ir.zaldador.detal.service.model.DeliveryType;
import ir.zaldador.detal.service.model.Deposit;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.DetalStore;
import ir.zaldador.detal.service.model.FoodList;
import ir.zaldador.detal.service.model.ItemComment;
import ir.zaldador.detal.service.model.OrderDetail;
import ir.zaldador.detal.service.model.Orders;
import ir.zaldador.detal.service.model.Profile;
import ir.zaldador.detal.service.model.Result;
import ir.zaldador.detal.service.model.Search;
import ir.zaldador.detal.service.model.StoreDetail;
import ir.zaldador.detal.service.model.SubCategories;
import ir.zaldador.detal.service.model.Tos;
import ir.zaldador.detal.service.model.TrackDelivery;
import ir.zaldador.detal.service.model.Transaction;
import ir.zaldador.detal.service.model.UserAddress;
import ir.zaldador.detal.service.model.UserInfo;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.UUID;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no per-request state, so one instance can serve any number of calls at the same time. Each
 * call's outcome lives only in the holder that call returned. In every Result built here, the
 * Throwable is non-null only when onFailure posts it, and the flag is true only in the success
 * branch. An observer can therefore tell the three outcomes apart: a transport failure, an HTTP
 * error with or without a parsed message, and a success.
 */
public class DetalRepository {

    /**
     * The only field. The constructor sets it, and every method reads it to build its call. It is
     * neither final nor private, so code in the same package can replace it.
     */
    ApiService service;

    /**
     * javax.inject marks this constructor for the injector, which supplies the ApiService.
     * Building the repository by hand with a service is also possible.
     */
    @Inject
    public DetalRepository(ApiService service) {
        this.service = service;
    }

    /**
     * Requests the category list with the client's device token, user token, os and app version.
     * The switch is keyed on response.code(). 200 sends the Categories payload, 504 starts the
     * identical request again, and 404 sends the DetalMessage read from response.errorBody().
     */
    public MutableLiveData<Result> getCategories(String deviceToken, String token, String os, String appVersion) {
        // A new holder is made for each call. Two calls to getCategories give two separate
        // holders, and an observer of the first never sees the second call's outcome.
        final MutableLiveData<Result> result = new MutableLiveData<>();
        // enqueue sends the request asynchronously and returns at once, so the holder is returned
        // before any value is set. Observers must expect it to start empty.
        service.getCategories(deviceToken,token,os,appVersion,"api/v1/mobile/categories/get").enqueue(new Callback<Categories>() {
            @Override
            public void onResponse(Call<Categories> call, Response<Categories> response) {
                // Only exact codes are matched. A 201, for example, is not 200, so it falls to the
                // default branch and posts a Result with a null payload and the flag false,
                // although Retrofit counts it as successful.
                switch (response.code()) {
                    case 200:
                        // postValue may be called from any thread and hands the value to the main
                        // thread. If two values are posted before the main thread runs, observers
                        // see only the last one. Here each attempt posts at most once.
                        result.postValue(new Result(response.body(),null,true));
                        break;

                    case 504:
                        // A Retrofit Call can run only once, so clone makes a new call for the
                        // same request. Passing this reuses the same callback, so the later
                        // outcome still lands in the same holder. Nothing counts the repeats: the
                        // holder stays empty until some attempt ends with a code other than 504 or
                        // a failure other than a timeout.
                        call.clone().enqueue(this);
                        break;

                    case 404:
                        // Reads the text from response.errorBody() and parses it as DetalMessage. An
                        // IOException while reading and a JsonSyntaxException while parsing both
                        // end in a Result with no payload, no Throwable and the flag false, so
                        // observers get no cause for either.
                        try {
                            Gson gson = new Gson();
                            result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class),null,false));
                        } catch (IOException e) {
                            e.printStackTrace();
                            result.postValue(new Result(null,null,false));

                        } catch (JsonSyntaxException je) {
                            je.printStackTrace();
                            result.postValue(new Result(null,null,false));
                        }
                        break;

                    // Any code without a case, such as 401 or 500, ends here. The error body is
                    // not read, so the server's message is lost and observers get only the false
                    // flag.
                    default:
                        result.postValue(new Result(null,null,false));

                }
            }
            @Override
            public void onFailure(Call<Categories> call, Throwable throwable) {
                // Only a SocketTimeoutException is repeated. Another failure, such as an unknown
                // host, is posted as the Throwable with the flag false and is not sent again.
                if (throwable instanceof SocketTimeoutException) {
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null,throwable,false));
                }

            }
        });
        return result;

    }

     /**
      * Signs in with the mobile number and the sign-in phase. This holder carries DetalMessage
      * directly, not Result. Success is marked on the message itself with setSuccess, and null
      * stands for any code other than 200 or 404 and for every transport failure.
      */
     public MutableLiveData<DetalMessage> requestSignIn(String mobile , String phase ) {
        // Unlike the Result methods, this holder carries the message itself, so observers must
        // null-check it before reading the success mark.
        final MutableLiveData<DetalMessage> result = new MutableLiveData<>();
        service.requestSignIn(mobile,phase).enqueue(new Callback<DetalMessage>() {
            @Override
            public void onResponse(Call<DetalMessage> call, Response<DetalMessage> response) {
                switch (response.code()) {
                    case 200:
                        // The body is used as returned by Retrofit and marked with setSuccess
                        // before it is posted, so the mark set here is what observers read, not
                        // any value the server sent under that name.
                        DetalMessage detalMessage = response.body();
                        detalMessage.setSuccess(true);
                        result.postValue(detalMessage);
                        break;
                    case 404:
                        //error
                        try {
                            // A GsonBuilder with no options creates a Gson equal to new Gson(), so
                            // this parse behaves like the error parsing in the other methods.
                            Gson gson = new GsonBuilder().create();
                            detalMessage = gson.fromJson(response.errorBody().string(), DetalMessage.class);
                            // Both the 200 and the 404 branch post the same type, so
                            // setSuccess(false) is the only thing that tells an error message
                            // apart from a success message.
                            detalMessage.setSuccess(false);
                            result.postValue(detalMessage);
                        } catch (IOException e) {
                            e.printStackTrace();
                            result.postValue(null);

                        } catch (JsonSyntaxException je) {
                            je.printStackTrace();
                            result.postValue(null);
                        }
                        break;
                        // Every code other than 200 and 404, including other 2xx codes and 504,
                        // posts null without reading the body.
                        default:
                            result.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<DetalMessage> call, Throwable throwable) {
                // No failure is repeated here, not even a timeout, and the Throwable is dropped. A
                // timeout and an unreachable host both reach observers as the same null.
                result.postValue(null);

            }
        });
        return result;
    }

    /**
     * Follows the same code switch as getCategories: 200 posts the body, 504 resends, 404 parses a
     * DetalMessage, and any other code posts an empty failure. id is the only value that selects
     * the data.
     */
    public MutableLiveData<Result> getSubCategories(long id) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        // The call is built once. Both the 504 repeat and the timeout repeat clone it, so they
        // send the same id.
        service.getSubCategories(id,"api/v1/mobile/categories/getsub/{category_id}").enqueue(new Callback<SubCategories>() {
            @Override
            public void onResponse(Call<SubCategories> call, Response<SubCategories> response) {
                // As in getCategories, response.code() is matched exactly, so a 2xx code other
                // than 200 goes to the default branch and is treated as a failure.
                switch (response.code()) {
                    case 200:
                        result.postValue(new Result(response.body(),null,true));
                        break;

                    case 504:
                        call.clone().enqueue(this);
                        break;

                    case 404:
                        try {
                            Gson gson = new Gson();
                            result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class),null,false));
                        } catch (IOException e) {
                            e.printStackTrace();
                            result.postValue(new Result(null,null,false));

                        } catch (JsonSyntaxException je) {
                            je.printStackTrace();
                            result.postValue(new Result(null,null,false));
                        }
                        break;

                    default:
                        result.postValue(new Result(null,null,false));

                }

            }

            @Override
            public void onFailure(Call<SubCategories> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null,throwable,false));
                }

            }
        });
        return result;
    }

    /**
     * Requests the stores in category id, sent with the page and the filter string. The 504
     * repeat and the timeout repeat both reuse all three arguments unchanged.
     */
    public MutableLiveData<Result> getStores(long id, int page, String filter) {
        final MutableLiveData<Result> result = new MutableLiveData<>();

        // page is passed through unchanged. Asking for the next page means calling getStores again
        // with a new page, which returns a new holder.
        service.getStores(id,page,filter,"api/v1/mobile/stores/get/{category_id}").enqueue(new Callback<DetalStore>() {
            @Override
            public void onResponse(Call<DetalStore> call, Response<DetalStore> response) {
                // 200 alone counts as success here too. The 404 branch is the only one that reads
                // the error body.
                switch (response.code()) {
                    case 200:
                        result.postValue(new Result(response.body(),null,true));
                    break;

                    case 504:
                        call.clone().enqueue(this);
                        break;

                    case 404:
                        try {
                            Gson gson = new Gson();
                            result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class),null,false));
                        } catch (IOException e) {
                            e.printStackTrace();
                            result.postValue(new Result(null,null,false));

                        } catch (JsonSyntaxException je) {
                            je.printStackTrace();
                            result.postValue(new Result(null,null,false));
                        }
                        break;

                    default:
                        result.postValue(new Result(null,null,false));

                }
            }
            @Override
            public void onFailure(Call<DetalStore> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null,throwable,false));
                }
            }
        });

        return result;

    }

    /**
     * Fetches the profile for the authorization string. This branches on response.isSuccessful() rather than
     * on specific codes, so every outcome outside that branch, not only 404, goes through error
     * parsing.
     */
    public MutableLiveData<Result> getProfile(String authorization) {

        final MutableLiveData<Result> result = new MutableLiveData<>();

        service.getProfile(authorization,"api/v1/mobile/profile/get").enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                // Runs for every response, before branching. It logs the name of the protocol from
                // response.raw() under the tag Protocol.
                Log.i("Protocol",response.raw().protocol().name());
                // isSuccessful is true for any code from 200 to 299. A 204 response, for example,
                // has no body in Retrofit, so it posts a Result with a null payload and the flag
                // true. Observers must null-check the payload even on success.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(),null,true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        // For an unsuccessful response Retrofit supplies the error body, and
                        // string() reads all of it at once. A 504 is parsed here like any other
                        // error and is not repeated, unlike in getStoreDetails.
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class),null,false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null,null,false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null,null,false));
                    }

                }


            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    // A timeout resends the same call, with the same authorization string.
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null,throwable,false));
                }
            }
        });

        return result;
    }

    /**
     * Fetches the details of one store. 504 is checked only after response.isSuccessful() is false, and it
     * repeats the call with the same storeId. Every other outcome is parsed as a DetalMessage.
     */
    public LiveData<Result> getStoreDetails(long storeId) {
        final MutableLiveData<Result> result = new MutableLiveData<>();

        // storeId is fixed when the call is built, so each repeat asks for the same store.
        service.getStoreDetails(storeId,"api/v1/mobile/stores/getdetails/{store_id}").enqueue(new Callback<StoreDetail>() {
            @Override
            public void onResponse(Call<StoreDetail> call, Response<StoreDetail> response) {
                // A 2xx response is checked first, so the 504 test below only sees unsuccessful
                // responses.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(),null,true));
                } else if (response.code()==504) {

                        // This repeat is not counted either. A server that keeps answering 504
                        // leaves the holder empty.
                        call.clone().enqueue(this);
                } else {

                        try {
                            Gson gson = new Gson();

                            // This covers every non-2xx code except 504, such as 401, 404 and 500.
                            result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class),null,false));
                        } catch (IOException e) {
                            e.printStackTrace();
                            result.postValue(new Result(null,null,false));

                        } catch (JsonSyntaxException je) {
                            je.printStackTrace();
                            result.postValue(new Result(null,null,false));
                        }
                }
            }

            @Override
            public void onFailure(Call<StoreDetail> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null,throwable,false));
                }
            }
        });

        return result;
    }

    public MutableLiveData<Result> setDefaultAddress(Integer id, String auth) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        // The call gets id and auth only. The Integer id is passed as given, without a null check
        // here.
        service.setDefaultAddress(id,auth).enqueue(new Callback<DetalMessage>() {
            @Override
            public void onResponse(Call<DetalMessage> call, Response<DetalMessage> response) {
                // Success is any 2xx code. A failed response is parsed into a DetalMessage from
                // its error body.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(),null,true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class),null,false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null,null,false));
                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null,null,false));
                    }

                }

            }

            @Override
            public void onFailure(Call<DetalMessage> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    // A timeout resends the same request, with the same id and auth.
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null,throwable,false));
                }

            }
        });
        return result;
    }

    /**
     * Fetches the items of one store and category. token is declared first here but is passed to
     * getItems last, after id and category_id.
     */
    public MutableLiveData<Result> getFoodList(String token, long id, long category_id) {

        final MutableLiveData<Result> result = new MutableLiveData<>();

        // id and category_id are both long, so swapping them would still compile. Keep the store
        // id first and the category id second.
        service.getItems(id,category_id,token,"api/v1/mobile/items/get/{store_id}/{category_id}").enqueue(new Callback<FoodList>() {
            @Override
            public void onResponse(Call<FoodList> call, Response<FoodList> response) {

                // Any 2xx posts the FoodList body. Every other code goes through error-body
                // parsing, with no 504 repeat.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(),null,true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class),null,false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null,null,false));
                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null,null,false));
                    }

                }


            }

            @Override
            public void onFailure(Call<FoodList> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    // The repeat sends the same arguments, so it asks for the same items again.
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null,throwable,false));
                }
            }
        });

        return result;
    }

    /**
     * Fetches one page of the user's orders.
     */
    public MutableLiveData<Result> getOrders(String token, int page) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        // A new UUID is made on every call. A timeout repeat resends the same request, so it sends
        // the same value.
        String random = UUID.randomUUID().toString(); //just random
        // The UUID string is the third argument, between page and the path string.
        service.getOrders(token,page,random,"api/v1/mobile/orders/get").enqueue(new Callback<Orders>() {
            @Override
            public void onResponse(Call<Orders> call, Response<Orders> response) {
                // A 2xx posts the Orders body with the flag true. Every other code is parsed as a
                // DetalMessage from the error body.
                if (response.isSuccessful()) {

                    result.postValue(new Result(response.body(),null,true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                       result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class),null,false));
                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null,null,false));

                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null,null,false));

                    }

                }

            }

            @Override
            public void onFailure(Call<Orders> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null,throwable,false));
                }

            }
        });

        return result;
    }

    /**
     * Signs in with the received code. The parameters are declared in one order and passed in
     * another: signIn receives mobile, phase, referral, os, code, deviceToken, appVersion.
     * Keep this mapping when editing either signature.
     */
    public MutableLiveData<Result> signIn(String mobile, String referral, String code, String phase, String os, String deviceToken, String appVersion) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        // All seven values are Strings, so a wrong order would still compile and send values under
        // the wrong names.
        service.signIn(mobile,phase,referral,os,code,deviceToken,appVersion).enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                // A 2xx posts the Profile body. Any other code posts the parsed DetalMessage or,
                // if parsing fails, a null payload.
                if (response.isSuccessful()) {

                    result.postValue(new Result(response.body(),null,true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class),null,false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null,null,false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null,null,false));
                    }

                }


            }

            @Override
            public void onFailure(Call<Profile> call, Throwable throwable) {
                // No failure is repeated here, not even a timeout. The Throwable is posted, so
                // observers can tell a timeout from other failures.
                result.postValue(new Result(null,throwable,false));

            }
        });

        return result;

    }

    /**
     * Fetches one page of comments for storeId. A timeout repeats with the same three values.
     */
    public MutableLiveData<Result> getStoreComments(long storeId, String token, int page) {

        final MutableLiveData<Result> result = new MutableLiveData<>();
        // storeId, token and page go in the declared order, then the path string.
        service.getStoreComments(storeId,token,page,"api/v1/mobile/comments/get/store/{store_id}").enqueue(new Callback<ItemComment>() {
            @Override
            public void onResponse(Call<ItemComment> call, Response<ItemComment> response) {
                // Any 2xx posts the ItemComment body with the flag true. Other codes go through
                // the same error parsing as the rest of this class.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(), null, true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null, null, false));
                    }
                }
            }

                @Override
                public void onFailure(Call<ItemComment> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null,throwable,false));
                }
            }
        });

        return result;
    }

    /**
     * Saves the profile held in userInfo, with the given name. getData() is called without a null
     * check, so userInfo must hold its data or this throws before any request is made.
     */
    public MutableLiveData<Result> saveProfile(UserInfo userInfo, String name, String token) {
        final MutableLiveData<Result> result = new MutableLiveData<>();

        // bdate and email are read as they stand, with no null default, and go straight into the
        // request.
        String bdate = userInfo.getData().getProfile().getBdate();
        String email = userInfo.getData().getProfile().getEmail();
        // gender and notifyMe fall back to 1 when getGender or getNotifyMe returns null. This keeps
        // the unboxing to int away from null: a null getNotifyMe sends 1, and a 0 sends 0.
        int gender = 1;
        // The getter is called twice, once for the check and once for the value, so the value must
        // not change between the two calls.
        if (userInfo.getData().getProfile().getGender() != null)
            gender = userInfo.getData().getProfile().getGender();
        int notifyMe = 1;
        if (userInfo.getData().getProfile().getNotifyMe() != null)
            notifyMe = userInfo.getData().getProfile().getNotifyMe();

        // Argument order for the call: name, gender, bdate, email, notify_me, token.
        service.setProfile(name, gender, bdate, email, notifyMe, token).enqueue(new Callback<DetalMessage>() {
            @Override
            public void onResponse(Call<DetalMessage> call, Response<DetalMessage> response) {
                // A 2xx posts the server's DetalMessage with the flag true. Other codes parse the
                // error body the same way.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(), null, true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<DetalMessage> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    // The repeat resends the same request.
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null, throwable, false));
                }
            }


        });
        return  result;
    }

    /**
     * Fetches delivery tracking for orderId. token is declared first but goes after orderId in the
     * call.
     */
    public LiveData<Result> getTrackDelivery(String token, long orderId) {

        final MutableLiveData<Result> result = new MutableLiveData<>();
        // orderId and token are passed first, then the path string.
        service.getDeliveryTrack(orderId,token,"api/v1/mobile/maps/delivery/get/{order_id_id}").enqueue(new Callback<TrackDelivery>() {
            @Override
            public void onResponse(Call<TrackDelivery> call, Response<TrackDelivery> response) {
                // Any 2xx posts the TrackDelivery body. Other codes go to error-body parsing, with
                // no 504 repeat.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(), null, true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<TrackDelivery> call, Throwable throwable) {
                    if (throwable instanceof SocketTimeoutException) {
                        // Each timeout resends the same orderId and token. Nothing counts the
                        // repeats.
                        call.clone().enqueue(this);
                    } else {
                        result.postValue(new Result(null, throwable, false));
                    }

            }
        });

        return result;
    }

    /**
     * Fetches the saved addresses for token. A timeout repeats with the same value.
     */
    public MutableLiveData<Result> getUserAddresses(String token) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        // token is the only value sent, before the path string.
        service.getAddresses(token,"api/v1/mobile/addresses/get").enqueue(new Callback<UserAddress>() {
            @Override
            public void onResponse(Call<UserAddress> call, Response<UserAddress> response) {
                // Any 2xx posts the UserAddress body. Other codes post the parsed DetalMessage or
                // a null payload.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(), null, true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<UserAddress> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null, throwable, false));
                }
            }


        });
        return  result;
    }

    public MutableLiveData<Result> deleteAddress(Integer addressId, String auth) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        // addressId and auth are passed in the declared order, with no path string.
        service.deleteAddress(addressId,auth).enqueue(new Callback<DetalMessage>() {
            @Override
            public void onResponse(Call<DetalMessage> call, Response<DetalMessage> response) {
                // A 2xx posts the server's DetalMessage with the flag true. Other codes parse the
                // error body.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(), null, true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<DetalMessage> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    // A timeout resends the delete for the same addressId.
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null, throwable, false));
                }
            }
        });

        return result;

    }

    /**
     * Adds an address from the fields of address. type sits third in the call, between the
     * longitude and the nickname, and token goes last, after getAddress().
     */
    public MutableLiveData<Result> saveAddress(Address address, String token, String type) {
        final MutableLiveData<Result> result = new MutableLiveData<>();

        // The address getters are read once, when the call is built, so later changes to address
        // do not reach this request. Most fields are strings, so a swapped field would still
        // compile.
        service.setAddress(address.getLatitude(), address.getLongitude(), type, address.getNickname(), address.getApartmentName(),
                address.getFloor(), address.getNo(), address.getAddress(), token).enqueue(new Callback<DetalMessage>() {
            @Override
            public void onResponse(Call<DetalMessage> call, Response<DetalMessage> response) {
                // Success is any 2xx. The posted payload is the server's DetalMessage, not the
                // saved address.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(), null, true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<DetalMessage> call, Throwable throwable) {
                // A timeout is not repeated, since the server may already have saved it.
                result.postValue(new Result(null, throwable, false));
            }


        });
        return  result;

    }

    public MutableLiveData<Result> updateAddress(Address address, String auth) {
        final MutableLiveData<Result> result = new MutableLiveData<>();

        // Unlike saveAddress, the type comes from address.getType(), and the id goes last, after
        // auth. The fields are read once, when the call is built, so a timeout repeat sends the
        // same values.
        service.editAddress(address.getLatitude(), address.getLongitude(), address.getType(), address.getNickname(), address.getApartmentName(),
                address.getFloor(), address.getNo(), address.getAddress(), auth, address.getId()).enqueue(new Callback<DetalMessage>() {
            @Override
            public void onResponse(Call<DetalMessage> call, Response<DetalMessage> response) {
                // A 2xx posts the server's DetalMessage. Other codes parse the error body.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(), null, true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<DetalMessage> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    // Unlike saveAddress, a timeout is repeated here, so the same edit can be sent
                    // more than once.
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null, throwable, false));
                }
            }


        });
        return  result;

    }

    /**
     * Fetches one page of transactions, or of received credits only. A timeout repeats with the
     * same values.
     */
    public LiveData<Result> getTransactions(String token, int receivesOnly, int page) {

        final MutableLiveData<Result> result = new MutableLiveData<>();
        // receivesOnly is passed as an int, unchanged, between token and page.
        service.getTransactions(token,receivesOnly,page,"api/v1/mobile/transactions/get").enqueue(new Callback<Transaction>() {
            @Override
            public void onResponse(Call<Transaction> call, Response<Transaction> response) {
           // A 2xx posts the Transaction body. Other codes go to error parsing, with the catches
           // in the other order, so JsonSyntaxException is handled first.
           if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(), null, true));

                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class), null, false));
                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null, null, false));

                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null, null, false));

                    }
                }
            }

            @Override
            public void onFailure(Call<Transaction> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null, throwable, false));
                }

            }
        });
        return  result;

    }

    public MutableLiveData<Result> getOrderDetail(String auth, long id) {

        final MutableLiveData<Result> result = new MutableLiveData<>();
        // The order id goes first and auth second, the reverse of the declared order.
        service.getOrderDetail(id,auth,"api/v1/mobile/orders/get/{order_id}").enqueue(new Callback<OrderDetail>() {
            @Override
            public void onResponse(Call<OrderDetail> call, Response<OrderDetail> response) {
                // Any 2xx posts the OrderDetail body. Other codes post the parsed DetalMessage or
                // a null payload.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(), null, true));

                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<OrderDetail> call, Throwable throwable) {
                    if (throwable instanceof SocketTimeoutException) {
                        // A timeout resends the request for the same order id.
                        call.clone().enqueue(this);
                    } else {
                        result.postValue(new Result(null, throwable, false));
                    }

            }
        });
        return  result;
    }

    /**
     * Fetches one page of comments for itemId. The String parameter token is passed second.
     */
    public MutableLiveData<Result> getItemComments(long itemId, String token, int page) {

       final MutableLiveData<Result> result = new MutableLiveData<>();
       // itemId, token and page are passed in the declared order, then the path string.
       service.getItemComments(itemId,token,page,"api/v1/mobile/comments/get/item/{item_id}").enqueue(new Callback<ItemComment>() {
           @Override
           public void onResponse(Call<ItemComment> call, Response<ItemComment> response) {
            // A 2xx posts the ItemComment body, the same type that getStoreComments uses.
            if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(), null, true));

                } else {
                    //handle error
                try {
                    Gson gson = new Gson();
                    result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class), null, false));
                } catch (IOException e) {
                    e.printStackTrace();
                    result.postValue(new Result(null, null, false));

                } catch (JsonSyntaxException je) {
                    je.printStackTrace();
                    result.postValue(new Result(null, null, false));
                }

                }

            }

            @Override
            public void onFailure(Call<ItemComment> call, Throwable throwable) {
        if (throwable instanceof SocketTimeoutException) {
            // A timeout resends with the same itemId, token and page.
            call.clone().enqueue(this);
        } else {
            result.postValue(new Result(null, throwable, false));
        }
            }
       });
       return  result;
    }

    /**
     * Comments on an item with a title, a text and two scores.
     */
    public MutableLiveData<Result> addComment(String token, long itemId, String title, String text, float rate, float erate) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        // The float scores are cast to int, which drops the fraction toward zero: rate 4.7 sends
        // 4, 0.9 sends 0 and -1.5 sends -1. A NaN score sends 0.
        service.addComment(token,itemId,title,text,(int) rate,(int) erate).enqueue(new Callback<DetalMessage>() {
            @Override
            public void onResponse(Call<DetalMessage> call, Response<DetalMessage> response) {
                // A 2xx posts the server's DetalMessage with the flag true. Other codes parse the
                // error body.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(), null, true));

                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<DetalMessage> call, Throwable throwable) {
                // A timeout is not repeated, since the server may already have saved it.
                result.postValue(new Result(null, throwable, false));


            }
        });
return result;
    }

    public LiveData<Result> getTos() {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        // Takes no arguments, so each timeout repeat is the same request.
        service.getTos().enqueue(new Callback<Tos>() {
            @Override
            public void onResponse(Call<Tos> call, Response<Tos> response) {
                // Any 2xx posts the Tos body. Other codes post the parsed DetalMessage or a null
                // payload.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(), null, true));

                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null, null, false));
                    }

                }
            }

            @Override
            public void onFailure(Call<Tos> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null, throwable, false));
                }

            }
        });
        return  result;
    }

    /**
     * Searches stores for phrase, filtered by tag. A timeout repeats with the same three values.
     */
    public LiveData<Result> searchStores(String token, String phrase, String tag) {

        final MutableLiveData<Result> result = new MutableLiveData<>();
        // token, phrase and tag are all Strings and go in the declared order, so a swap would
        // still compile.
        service.searchStores(token,phrase,tag,"api/v1/mobile/stores/search").enqueue(new Callback<Search>() {
            @Override
            public void onResponse(Call<Search> call, Response<Search> response) {
                // A 2xx posts the Search body. Other codes go through error-body parsing, with no
                // 504 repeat.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(), null, true));

                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<Search> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null, throwable, false));
                }

            }
        });

        return result;
    }

    /**
     * Fetches the cart's delivery and payment options. addressId is the only int, and cart and
     * deliveryId are strings; all four go to getCart in their declared order.
     */
    public LiveData<Result> getDeliveryTypes(String token, String cart, int addressId, String deliveryId) {

        final MutableLiveData<Result> result = new MutableLiveData<>();
        // cart and deliveryId are passed as given, with no check here. The call returns a
        // DeliveryType body.
        service.getCart(token,cart,addressId,deliveryId,"api/v1/mobile/orders/cart/get").enqueue(new Callback<DeliveryType>() {
            @Override
            public void onResponse(Call<DeliveryType> call, Response<DeliveryType> response) {
                // A 2xx posts the DeliveryType body. Other codes post the parsed DetalMessage or a
                // null payload.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(), null, true));

                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<DeliveryType> call, Throwable throwable) {

                if (throwable instanceof SocketTimeoutException) {
                    // A timeout resends the same four values.
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null, throwable, false));
                }

            }
        });

        return result;
    }

    /**
     * Places an order. The parameters are declared in one order and passed in another.
     * addToCart receives token, orders, deliveryType, paymentType, descriptions, useDeposit,
     * addressId, coupon, so keep this mapping when editing either signature.
     */
    public LiveData<Result> completeOrder(String token , String orders, String deliveryType, int addressId, String paymentType, int useDeposit, String descriptions, String coupon) {

        final MutableLiveData<Result> result = new MutableLiveData<>();
        // addressId and useDeposit are both int, so swapping them would still compile. The call
        // sends useDeposit sixth and addressId seventh.
        service.addToCart(token,orders,deliveryType,paymentType,descriptions,useDeposit,addressId,coupon).enqueue(new Callback<CompleteOrder>() {
            @Override
            public void onResponse(Call<CompleteOrder> call, Response<CompleteOrder> response) {
                // A 2xx posts the CompleteOrder body with the flag true. Other codes parse the
                // error body into a DetalMessage.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(), null, true));

                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<CompleteOrder> call, Throwable throwable) {
                // A timeout is not repeated either, since the order may already have been placed.
                result.postValue(new Result(null, throwable, false));

            }
        });
        return result;

    }

    public LiveData<Result> validateCoupon(String auth, String coponId) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        // coponId goes first and auth second, the reverse of the declared order.
        service.validateCoupon(coponId, auth, "api/v1/mobile/coupons/validate/{copon_id}").enqueue(new Callback<Copon>() {
            @Override
            public void onResponse(Call<Copon> call, Response<Copon> response) {
                // A 2xx posts the Copon body. Any other code, a rejected coupon included, posts
                // the parsed DetalMessage with the flag false.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(), null, true));

                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<Copon> call, Throwable throwable) {
                // A timeout resends the same coupon check.
                if (throwable instanceof SocketTimeoutException) {
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null, throwable, false));
                }

            }
        });
        return result;

    }

    public LiveData<Result> increaseDeposit(String auth, int amount) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        // amount goes before auth, the reverse of the declared order. The int is sent as given,
        // with no range check here.
        service.increaseDeposit(amount,auth,"api/v1/mobile/transactions/increase").enqueue(new Callback<Deposit>() {
            @Override
            public void onResponse(Call<Deposit> call, Response<Deposit> response) {
                // A 2xx posts the Deposit body with the flag true. Other codes parse the error
                // body.
                if (response.isSuccessful()) {
                    result.postValue(new Result(response.body(), null, true));

                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.postValue(new Result(gson.fromJson(response.errorBody().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.postValue(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.postValue(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<Deposit> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    // A timeout resends the same request with the same amount.
                    call.clone().enqueue(this);
                } else {
                    result.postValue(new Result(null, throwable, false));
                }


            }
        });
        return result;
    }
}
