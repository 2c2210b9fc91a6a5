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
 * Wraps each ApiService request in a LiveData holder. Every public method makes a new holder,
 * passes a Callback to the call and returns the holder at once. Values reach the holder only from
 * inside that callback, so callers have to observe it rather than read it right after the method
 * returns. Most methods send a Result built from a payload, a Throwable and a boolean flag.
 */
public class DetalRepository {

    /**
     * Set by the injecting constructor. Every request in this class goes through it.
     */
    ApiService service;

    /**
     * Built by the javax.inject injector, which supplies the ApiService.
     */
    @Inject
    public DetalRepository(ApiService service) {
        this.service = service;
    }

    /**
     * Requests the category list with the client's os, version, device and token. The switch is
     * keyed on response.b(). 200 sends the Categories payload, 504 starts the identical request
     * again, and 404 sends the DetalMessage read from response.c().
     */
    public MutableLiveData<Result> a(String os, String version, String device, String token) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        service.getCategories(os,version,device,token,"api/v1/mobile/categories/get").a(new Callback<Categories>() {
            @Override
            public void onResponse(Call<Categories> call, Response<Categories> response) {
                switch (response.b()) {
                    case 200:
                        result.a(new Result(response.a (),null,true));
                        break;

                    // The repeat uses the same four arguments and nothing counts repeats, so they
                    // go on for as long as 504 keeps coming back.
                    case 504:
                        a(os,version,device,token);
                        break;

                    case 404:
                        // Reads the text from response.c() and parses it as DetalMessage. An
                        // IOException while reading and a JsonSyntaxException while parsing both
                        // end in a Result with no payload, no Throwable and the flag false, so
                        // observers get no cause for either.
                        try {
                            Gson gson = new Gson();
                            result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class),null,true));
                        } catch (IOException e) {
                            e.printStackTrace();
                            result.a(new Result(null,null,false));

                        } catch (JsonSyntaxException je) {
                            je.printStackTrace();
                            result.a(new Result(null,null,false));
                        }

                }
            }
            @Override
            public void onFailure(Call<Categories> call, Throwable throwable) {
                // Only a SocketTimeoutException repeats the request. Every other Throwable goes
                // out inside the Result with the flag false, so observers can inspect the cause.
                if (throwable instanceof SocketTimeoutException) {
                    a(os,version,device,token);
                } else {
                    result.a(new Result(null,throwable,false));
                }

            }
        });
        return result;

    }

     /**
      * Signs in with username and password. This holder carries DetalMessage directly, not Result.
      * Success is marked on the message itself with setSuccess, and null stands for any code other
      * than 200 or 404 and for every transport failure.
      */
     public MutableLiveData<DetalMessage> b(String username , String password ) {
        final MutableLiveData<DetalMessage> result = new MutableLiveData<>();
        service.requestSignIn(username,password).a(new Callback<DetalMessage>() {
            @Override
            public void onResponse(Call<DetalMessage> call, Response<DetalMessage> response) {
                switch (response.b()) {
                    case 200:
                        DetalMessage detalMessage = response.a();
                        // The 200 branch sets the flag to true on the message so observers can
                        // tell it from the parsed 404 text, which gets false.
                        detalMessage.setSuccess(true);
                        result.a(detalMessage);
                        break;
                    case 404:
                        //error
                        try {
                            Gson gson = new GsonBuilder().a();
                            // detalMessage is the variable declared in the 200 case. All cases of
                            // a switch share one block scope, so this line assigns that same
                            // variable rather than declaring a new one. It is assigned here before
                            // any use on this path, which satisfies Java's definite-assignment
                            // rule.
                            detalMessage = gson.fromJson(response.c().string(), DetalMessage.class);
                            detalMessage.setSuccess(false);
                            result.a(detalMessage);
                        } catch (IOException e) {
                            e.printStackTrace();

                        } catch (JsonSyntaxException je) {
                            je.printStackTrace();
                        }
                        break;
                        // Every code other than 200 and 404 resolves the holder with null, the
                        // same value a transport failure gives.
                        default:
                            result.a(null);
                }
            }

            @Override
            public void onFailure(Call<DetalMessage> call, Throwable throwable) {
                // Unlike most requests here, a timeout is not repeated. It also yields null.
                result.a(null);

            }
        });
        return result;
    }

    /**
     * Requests the subcategories of category id. The handling is the same 200/504/404 switch as
     * the category request, and the parsed 404 message goes out with the flag false.
     */
    public MutableLiveData<Result> b(long id) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        service.getSubCategories(id,"api/v1/mobile/categories/getsub/{category_id}").a(new Callback<SubCategories>() {
            @Override
            public void onResponse(Call<SubCategories> call, Response<SubCategories> response) {
                switch (response.b()) {
                    case 200:
                        result.a(new Result(response.a(),null,true));
                        break;

                    case 504:
                        // Repeats with the same id and no limit while 504 keeps coming back.
                        b(id);
                        break;

                    case 404:
                        try {
                            Gson gson = new Gson();
                            result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class),null,false));
                        } catch (IOException e) {
                            e.printStackTrace();
                            result.a(new Result(null,null,false));

                        } catch (JsonSyntaxException je) {
                            je.printStackTrace();
                            result.a(new Result(null,null,false));
                        }

                }

            }

            @Override
            public void onFailure(Call<SubCategories> call, Throwable throwable) {
                // A timeout repeats with the same id. Any other Throwable is sent with the flag
                // false.
                if (throwable instanceof SocketTimeoutException) {
                    b(id);
                } else {
                    result.a(new Result(null,throwable,false));
                }

            }
        });
        return result;
    }

    /**
     * Requests the stores in category id, sent with price and the authorization string. The 504
     * repeat and the timeout repeat both reuse all three arguments unchanged.
     */
    public MutableLiveData<Result> a(long id, int price, String authorization) {
        final MutableLiveData<Result> result = new MutableLiveData<>();

        service.getStores(id,price,authorization,"api/v1/mobile/stores/get/{category_id}").a(new Callback<DetalStore>() {
            @Override
            public void onResponse(Call<DetalStore> call, Response<DetalStore> response) {
                switch (response.b()) {
                    case 200:
                        result.a(new Result(response.a(),null,true));
                    break;

                    case 504:
                        a(id,price,authorization);
                        break;

                    case 404:
                        try {
                            Gson gson = new Gson();
                            result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class),null,false));
                        } catch (IOException e) {
                            e.printStackTrace();
                            result.a(new Result(null,null,false));

                        } catch (JsonSyntaxException je) {
                            je.printStackTrace();
                            result.a(new Result(null,null,false));
                        }

                }
            }
            @Override
            public void onFailure(Call<DetalStore> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    a(id,price,authorization);
                } else {
                    result.a(new Result(null,throwable,false));
                }
            }
        });

        return result;

    }

    /**
     * Fetches the profile for the authorization string. This branches on response.d() rather than
     * on specific codes, so every outcome outside that branch, not only 404, goes through error
     * parsing.
     */
    public MutableLiveData<Result> b(String authorization) {

        final MutableLiveData<Result> result = new MutableLiveData<>();

        service.getProfile(authorization,"api/v1/mobile/profile/get").a(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                // Runs for every response, before branching. It logs the name of the protocol from
                // response.f() under the tag Protocol.
                Log.i("Protocol",response.f().protocol().name());
                if (response.d()) {
                    result.a(new Result(response.a(),null,true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class),null,false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null,null,false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null,null,false));
                    }

                }


            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable throwable) {
                // A timeout repeats with the same authorization string. Other Throwables are sent
                // with the flag false.
                if (throwable instanceof SocketTimeoutException) {
                    b(authorization);
                } else {
                    result.a(new Result(null,throwable,false));
                }
            }
        });

        return result;
    }

    /**
     * Fetches the details of one store. 504 is checked only after response.d() is false, and it
     * repeats the call with the same storeId. Every other outcome is parsed as a DetalMessage.
     */
    public LiveData<Result> a(long storeId) {
        final MutableLiveData<Result> result = new MutableLiveData<>();

        service.getStoreDetails(storeId,"api/v1/mobile/stores/getdetails/{store_id}").a(new Callback<StoreDetail>() {
            @Override
            public void onResponse(Call<StoreDetail> call, Response<StoreDetail> response) {
                if (response.d()) {
                    result.a(new Result(response.a(),null,true));
                } else if (response.b()==504) {

                        a(storeId);
                } else {

                        try {
                            Gson gson = new Gson();

                            result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class),null,false));
                        } catch (IOException e) {
                            e.printStackTrace();
                            result.a(new Result(null,null,false));

                        } catch (JsonSyntaxException je) {
                            je.printStackTrace();
                            result.a(new Result(null,null,false));
                        }
                }
            }

            @Override
            public void onFailure(Call<StoreDetail> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    a(storeId);
                }
            }
        });

        return result;
    }

    /**
     * Submits id with the auth string. A timeout repeats the same submission.
     */
    public MutableLiveData<Result> b(Integer id, String auth) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        service.submitById(id,auth).a(new Callback<DetalMessage>() {
            @Override
            public void onResponse(Call<DetalMessage> call, Response<DetalMessage> response) {
                if (response.d()) {
                    result.a(new Result(response.a(),null,true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class),null,false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null,null,false));
                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null,null,false));
                    }

                }

            }

            @Override
            public void onFailure(Call<DetalMessage> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    b(id,auth);
                } else {
                    result.a(new Result(null,throwable,false));
                }

            }
        });
        return result;
    }

    /**
     * Pages through the items of one store and category. cursor is declared first here but is
     * passed to getItems last, after id and category_id.
     */
    public MutableLiveData<Result> a(String cursor, long id, long category_id) {

        final MutableLiveData<Result> result = new MutableLiveData<>();

        service.getItems(id,category_id,cursor,"api/v1/mobile/items/get/{store_id}/{category_id}").a(new Callback<FoodList>() {
            @Override
            public void onResponse(Call<FoodList> call, Response<FoodList> response) {

                if (response.d()) {
                    result.a(new Result(response.a(),null,true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class),null,false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null,null,false));
                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null,null,false));
                    }

                }


            }

            @Override
            public void onFailure(Call<FoodList> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    // The repeat sends the same cursor, so it asks for the same page again.
                    a(cursor,id,category_id);
                } else {
                    result.a(new Result(null,throwable,false));
                }
            }
        });

        return result;
    }

    /**
     * Fetches one page of orders starting at cursor, at most limit entries.
     */
    public MutableLiveData<Result> b(String cursor, int limit) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        // A new UUID is made on every call. A timeout repeat runs this line again, so the second
        // attempt sends a different value from the first.
        String auth = UUID.randomUUID().toString(); //just random
        service.getOrders(cursor,limit,auth,"api/v1/mobile/orders/get").a(new Callback<Orders>() {
            @Override
            public void onResponse(Call<Orders> call, Response<Orders> response) {
                if (response.d()) {

                    result.a(new Result(response.a(),null,true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                       result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class),null,false));
                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null,null,false));

                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null,null,false));

                    }

                }

            }

            @Override
            public void onFailure(Call<Orders> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    b(cursor,limit);
                } else {
                    result.a(new Result(null,throwable,false));
                }

            }
        });

        return result;
    }

    /**
     * Updates the profile. The parameters are declared in one order and passed in another:
     * getsupdateProfile receives cursor, avatar, department, fullName, gender, birthday, auth.
     * Keep this mapping when editing either signature.
     */
    public MutableLiveData<Result> a(String cursor, String department, String gender, String avatar, String fullName, String birthday, String auth) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        service.updateProfile(cursor,avatar,department,fullName,gender,birthday,auth).a(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                if (response.d()) {

                    result.a(new Result(response.a(),null,true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class),null,false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null,null,false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null,null,false));
                    }

                }


            }

            @Override
            public void onFailure(Call<Profile> call, Throwable throwable) {
                // No retry here. A timeout is reported like any other Throwable, with the flag
                // false.
                result.a(new Result(null,throwable,false));

            }
        });

        return result;

    }

    /**
     * Fetches comments for storeId, starting at cursor, at most limit entries. A timeout repeats
     * with the same three values.
     */
    public MutableLiveData<Result> b(long storeId, String cursor, int limit) {

        final MutableLiveData<Result> result = new MutableLiveData<>();
        service.getStoreComments(storeId,cursor,limit,"api/v1/mobile/comments/get/store/{store_id}").a(new Callback<ItemComment>() {
            @Override
            public void onResponse(Call<ItemComment> call, Response<ItemComment> response) {
                if (response.d()) {
                    result.a(new Result(response.a(), null, true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null, null, false));
                    }
                }
            }

                @Override
                public void onFailure(Call<ItemComment> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    b(storeId,cursor,limit);
                } else {
                    result.a(new Result(null,throwable,false));
                }
            }
        });

        return result;
    }

    /**
     * Builds an address request from the nested data of userInfo. Each getData() step is called
     * without a null check, so userInfo must hold both nested levels or this throws before any
     * request is made.
     */
    public MutableLiveData<Result> a(UserInfo userInfo, String auth, String cursor) {
        final MutableLiveData<Result> result = new MutableLiveData<>();

        String user_full_address = userInfo.getData().getData().getApartmentName();
        String lng = userInfo.getData().getData().getId();
        // start and theend fall back to 1 when getIsDefault or getType returns null. This keeps
        // the unboxing to int away from null: a null getType sends 1, and a getType of 3 sends 3.
        int start = 1;
        if (userInfo.getData().getData().getIsDefault() != null)
            start = userInfo.getData().getData().getIsDefault();
        int theend = 1;
        if (userInfo.getData().getData().getType() != null)
            theend = userInfo.getData().getData().getType();

        // Argument order for the call: auth, start, user_full_address, lng, theend, cursor.
        service.submitUserAddress(auth,start, user_full_address, lng, theend, cursor).a(new Callback<DetalMessage>() {
            @Override
            public void onResponse(Call<DetalMessage> call, Response<DetalMessage> response) {
                if (response.d()) {
                    result.a(new Result(response.a(), null, true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<DetalMessage> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    // The repeat reads userInfo again, so any change made to it in the meantime
                    // goes into the new request.
                    a(userInfo, auth, cursor);
                } else {
                    result.a(new Result(null, throwable, false));
                }
            }


        });
        return  result;
    }

    /**
     * Fetches delivery tracking for orderId. cursor is declared first but goes after orderId in
     * the call.
     */
    public LiveData<Result> b(String cursor, long orderId) {

        final MutableLiveData<Result> result = new MutableLiveData<>();
        service.trackDelivery(orderId,cursor,"api/v1/mobile/maps/delivery/get/{order_id_id}").a(new Callback<TrackDelivery>() {
            @Override
            public void onResponse(Call<TrackDelivery> call, Response<TrackDelivery> response) {
                if (response.d()) {
                    result.a(new Result(response.a(), null, true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<TrackDelivery> call, Throwable throwable) {
                    if (throwable instanceof SocketTimeoutException) {
                        b(cursor,orderId);
                    } else {
                        result.a(new Result(null, throwable, false));
                    }

            }
        });

        return result;
    }

    /**
     * Fetches the saved addresses for cursor. A timeout repeats with the same value.
     */
    public MutableLiveData<Result> a(String cursor) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        service.getAddresses(cursor,"api/v1/mobile/addresses/get").a(new Callback<UserAddress>() {
            @Override
            public void onResponse(Call<UserAddress> call, Response<UserAddress> response) {
                if (response.d()) {
                    result.a(new Result(response.a(), null, true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<UserAddress> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    a(cursor);
                } else {
                    result.a(new Result(null, throwable, false));
                }
            }


        });
        return  result;
    }

    /**
     * Deletes the address with addressId. A timeout repeats the delete with the same addressId and
     * auth.
     */
    public MutableLiveData<Result> a(Integer addressId, String auth) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        service.deleteAddress(addressId,auth).a(new Callback<DetalMessage>() {
            @Override
            public void onResponse(Call<DetalMessage> call, Response<DetalMessage> response) {
                if (response.d()) {
                    result.a(new Result(response.a(), null, true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<DetalMessage> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    a(addressId,auth);
                } else {
                    result.a(new Result(null, throwable, false));
                }
            }
        });

        return result;

    }

    /**
     * Adds an address from the fields of address plus apart. auth sits third in the call, between
     * the longitude and the nickname, and apart goes last, after getAddress().
     */
    public MutableLiveData<Result> a(Address address, String apart, String auth) {
        final MutableLiveData<Result> result = new MutableLiveData<>();

        service.addAddress(address.getLatitude(), address.getLongitude(), auth, address.getNickname(), address.getApartmentName(),
                address.getFloor(), address.getNo(), address.getAddress(), apart).a(new Callback<DetalMessage>() {
            @Override
            public void onResponse(Call<DetalMessage> call, Response<DetalMessage> response) {
                if (response.d()) {
                    result.a(new Result(response.a(), null, true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<DetalMessage> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    a(address, apart, auth);
                } else {
                    result.a(new Result(null, throwable, false));
                }
            }


        });
        return  result;

    }

    /**
     * Edits an existing address. Unlike the add request, this one sends getType() and getId().
     * auth goes ninth, just before the id.
     */
    public MutableLiveData<Result> a(Address address, String auth) {
        final MutableLiveData<Result> result = new MutableLiveData<>();

        service.editAddress(address.getLatitude(), address.getLongitude(), address.getType(), address.getNickname(), address.getApartmentName(),
                address.getFloor(), address.getNo(), address.getAddress(), auth, address.getId()).a(new Callback<DetalMessage>() {
            @Override
            public void onResponse(Call<DetalMessage> call, Response<DetalMessage> response) {
                if (response.d()) {
                    result.a(new Result(response.a(), null, true));
                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<DetalMessage> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    a(address, auth);
                } else {
                    result.a(new Result(null, throwable, false));
                }
            }


        });
        return  result;

    }

    /**
     * Fetches transactions in a window of limit entries from start. A timeout repeats with the
     * same window.
     */
    public LiveData<Result> a(String auth, int start, int limit) {

        final MutableLiveData<Result> result = new MutableLiveData<>();
        service.getTransactions(auth,start,limit,"api/v1/mobile/transactions/get").a(new Callback<Transaction>() {
            @Override
            public void onResponse(Call<Transaction> call, Response<Transaction> response) {
           if (response.d()) {
                    result.a(new Result(response.a(), null, true));

                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class), null, false));
                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null, null, false));

                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null, null, false));

                    }
                }
            }

            @Override
            public void onFailure(Call<Transaction> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    a(auth,start,limit);
                } else {
                    result.a(new Result(null, throwable, false));
                }

            }
        });
        return  result;

    }

    /**
     * Fetches one order's detail. id goes before auth in the call, the reverse of the parameter
     * order.
     */
    public MutableLiveData<Result> a(String auth, long id) {

        final MutableLiveData<Result> result = new MutableLiveData<>();
        service.getOrderDetail(id,auth,"api/v1/mobile/orders/get/{order_id}").a(new Callback<OrderDetail>() {
            @Override
            public void onResponse(Call<OrderDetail> call, Response<OrderDetail> response) {
                if (response.d()) {
                    result.a(new Result(response.a(), null, true));

                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<OrderDetail> call, Throwable throwable) {
                    if (throwable instanceof SocketTimeoutException) {
                        a(auth,id);
                    } else {
                        result.a(new Result(null, throwable, false));
                    }

            }
        });
        return  result;
    }

    /**
     * Fetches comments for itemId, at most limit entries. The String parameter auth is passed
     * second.
     */
    public MutableLiveData<Result> a(long itemId, String auth, int limit) {

       final MutableLiveData<Result> result = new MutableLiveData<>();
       service.getItemComments(itemId,auth,limit,"api/v1/mobile/comments/get/item/{item_id}").a(new Callback<ItemComment>() {
           @Override
           public void onResponse(Call<ItemComment> call, Response<ItemComment> response) {
            if (response.d()) {
                    result.a(new Result(response.a(), null, true));

                } else {
                    //handle error
                try {
                    Gson gson = new Gson();
                    result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class), null, false));
                } catch (IOException e) {
                    e.printStackTrace();
                    result.a(new Result(null, null, false));

                } catch (JsonSyntaxException je) {
                    je.printStackTrace();
                    result.a(new Result(null, null, false));
                }

                }

            }

            @Override
            public void onFailure(Call<ItemComment> call, Throwable throwable) {
        if (throwable instanceof SocketTimeoutException) {
            a(itemId,auth,limit);
        } else {
            result.a(new Result(null, throwable, false));
        }
            }
       });
       return  result;
    }

    /**
     * Rates an order with two text fields and two scores.
     */
    public MutableLiveData<Result> a(String auth, long order_id, String quality, String delivery, float rate, float rate2) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        // Both scores are cast to int, which truncates toward zero: a rate of 4.7 is sent as 4 and
        // 0.9 as 0.
        service.rateOrder(auth,order_id,quality,delivery,(int) rate,(int) rate2).a(new Callback<DetalMessage>() {
            @Override
            public void onResponse(Call<DetalMessage> call, Response<DetalMessage> response) {
                if (response.d()) {
                    result.a(new Result(response.a(), null, true));

                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<DetalMessage> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    // The repeat passes the original floats, so the same truncation happens again.
                    a(auth,order_id,quality,delivery,rate,rate2);
                } else {
                    result.a(new Result(null, throwable, false));
                }


            }
        });
return result;
    }

    /**
     * Fetches the Tos with no arguments. A timeout repeats the call; any other Throwable is sent
     * with the flag false.
     */
    public LiveData<Result> a() {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        service.getTos().a(new Callback<Tos>() {
            @Override
            public void onResponse(Call<Tos> call, Response<Tos> response) {
                if (response.d()) {
                    result.a(new Result(response.a(), null, true));

                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null, null, false));
                    }

                }
            }

            @Override
            public void onFailure(Call<Tos> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    a();
                } else {
                    result.a(new Result(null, throwable, false));
                }

            }
        });
        return  result;
    }

    /**
     * Searches stores for query, starting at cursor. A timeout repeats with the same three values.
     */
    public LiveData<Result> a(String auth, String cursor, String query) {

        final MutableLiveData<Result> result = new MutableLiveData<>();
        service.searchStores(auth,cursor,query,"api/v1/mobile/stores/search").a(new Callback<Search>() {
            @Override
            public void onResponse(Call<Search> call, Response<Search> response) {
                if (response.d()) {
                    result.a(new Result(response.a(), null, true));

                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<Search> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    a(auth,cursor,query);
                } else {
                    result.a(new Result(null, throwable, false));
                }

            }
        });

        return result;
    }

    /**
     * Fetches the cart. stores is the only int filter, and delivery and status are strings; all
     * four go to getCart in their declared order.
     */
    public LiveData<Result> a(String auth, String delivery, int stores, String status) {

        final MutableLiveData<Result> result = new MutableLiveData<>();
        service.getCart(auth,delivery,stores,status,"api/v1/mobile/orders/cart/get").a(new Callback<DeliveryType>() {
            @Override
            public void onResponse(Call<DeliveryType> call, Response<DeliveryType> response) {
                if (response.d()) {
                    result.a(new Result(response.a(), null, true));

                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<DeliveryType> call, Throwable throwable) {

                if (throwable instanceof SocketTimeoutException) {
                    a(auth,delivery,stores,status);
                } else {
                    result.a(new Result(null, throwable, false));
                }

            }
        });

        return result;
    }

    /**
     * Places an order. The parameters are declared in one order and passed in another.
     * completeOrder receives auth, cartItems, completeCoponId, type, clientNote, alfa,
     * payFromDeposit, payType, so keep this mapping when editing either signature.
     */
    public LiveData<Result> a(String auth , String cartItems, String completeCoponId, int payFromDeposit, String type, int alfa, String clientNote, String payType) {

        final MutableLiveData<Result> result = new MutableLiveData<>();
        service.completeOrder(auth,cartItems,completeCoponId,type,clientNote,alfa,payFromDeposit,payType).a(new Callback<CompleteOrder>() {
            @Override
            public void onResponse(Call<CompleteOrder> call, Response<CompleteOrder> response) {
                if (response.d()) {
                    result.a(new Result(response.a(), null, true));

                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<CompleteOrder> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    // A timeout repeat sends the whole order again with the same arguments.
                    a(auth,cartItems,completeCoponId,payFromDeposit,type,alfa,clientNote,payType);
                } else {
                    result.a(new Result(null, throwable, false));
                }

            }
        });
        return result;

    }

    /**
     * Validates coupon coponId. coponId goes before auth in the call, the reverse of the parameter
     * order.
     */
    public LiveData<Result> a(String auth, String coponId) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        service.validateCoupon(coponId, auth, "api/v1/mobile/coupons/validate/{copon_id}").a(new Callback<Copon>() {
            @Override
            public void onResponse(Call<Copon> call, Response<Copon> response) {
                if (response.d()) {
                    result.a(new Result(response.a(), null, true));

                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<Copon> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    a(auth,coponId);
                } else {
                    result.a(new Result(null, throwable, false));
                }

            }
        });
        return result;

    }

    /**
     * Asks to increase the deposit by amount. amount goes before auth in the call, the reverse of
     * the parameter order.
     */
    public LiveData<Result> a(String auth, int amount) {
        final MutableLiveData<Result> result = new MutableLiveData<>();
        service.increaseDeposit(amount,auth,"api/v1/mobile/transactions/increase").a(new Callback<Deposit>() {
            @Override
            public void onResponse(Call<Deposit> call, Response<Deposit> response) {
                if (response.d()) {
                    result.a(new Result(response.a(), null, true));

                } else {
                    //handle error
                    try {
                        Gson gson = new Gson();
                        result.a(new Result(gson.fromJson(response.c().string(), DetalMessage.class), null, false));
                    } catch (IOException e) {
                        e.printStackTrace();
                        result.a(new Result(null, null, false));

                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                        result.a(new Result(null, null, false));
                    }

                }

            }

            @Override
            public void onFailure(Call<Deposit> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    // A timeout repeat sends the same amount again.
                    a(auth,amount);
                } else {
                    result.a(new Result(null, throwable, false));
                }


            }
        });
        return result;
    }
}
